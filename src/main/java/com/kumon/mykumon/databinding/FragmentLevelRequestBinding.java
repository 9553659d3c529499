package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel;
import com.kumon.mykumon.R;
import com.kumon.mykumon.databinding.ToolbarInstructorBinding;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_level_request. */
public class FragmentLevelRequestBinding extends ViewDataBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final RecyclerView recycleLevels;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final ImageView imvEmptyScreen;
    @NonNull public final Button btnProceed;
    @Nullable protected LevelRequestViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentLevelRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        setContainedBinding(toolbarInstructor);
        recycleLevels = root.findViewById(R.id.recycleLevels);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        btnProceed = root.findViewById(R.id.btnProceed);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentLevelRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLevelRequestBinding>inflateInternal(inflater, R.layout.fragment_level_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLevelRequestBinding bind(@NonNull View view) {
        return (FragmentLevelRequestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_level_request);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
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

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // android:onClick="@{() -> viewModel.requestLevel()}"
        final app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel viewModel = mViewModel;
        btnProceed.setOnClickListener(viewModel == null ? null : v -> viewModel.requestLevel());
    }
}
