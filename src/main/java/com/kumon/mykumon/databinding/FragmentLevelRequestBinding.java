package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel;
import com.kumon.mykumon.R;
import com.kumon.mykumon.databinding.ToolbarInstructorBinding;

public class FragmentLevelRequestBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructor;
    public final RecyclerView recycleLevels;
    public final TextView tvEmptyMessage;
    public final ImageView imvEmptyScreen;
    public final Button btnProceed;
    protected LevelRequestViewModel mViewModel;

    public FragmentLevelRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        setContainedBinding(toolbarInstructor);
        recycleLevels = root.findViewById(R.id.recycleLevels);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        btnProceed = root.findViewById(R.id.btnProceed);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == 34) {
            setViewModel((LevelRequestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(LevelRequestViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
    }

    public LevelRequestViewModel getViewModel() {
        return mViewModel;
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        final app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel viewModel = mViewModel;
        btnProceed.setOnClickListener(viewModel == null ? null : v -> viewModel.requestLevel());
    }
}
