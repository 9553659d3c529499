package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel;
import com.kumon.mykumon.R;
import com.kumon.mykumon.databinding.ToolbarInstructorBinding;

public class FragmentLevelRequestBinding extends BaseBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final RecyclerView recycleLevels;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final ImageView imvEmptyScreen;
    @NonNull public final Button btnProceed;
    @Nullable protected LevelRequestViewModel mViewModel;

    public FragmentLevelRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        setContainedBinding(toolbarInstructor);
        recycleLevels = root.findViewById(R.id.recycleLevels);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        btnProceed = root.findViewById(R.id.btnProceed);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 34) {
            setViewModel((LevelRequestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LevelRequestViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
    }

    @Nullable public LevelRequestViewModel getViewModel() {
        return mViewModel;
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        final app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel viewModel = mViewModel;
        btnProceed.setOnClickListener(viewModel == null ? null : v -> viewModel.requestLevel());
    }
}
