package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;
import com.kumon.mykumon.databinding.ToolbarInstructorBinding;
import com.melrorix.kumon.student.ui.modules.studentDashBoard.DashboardViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_dashboard. */
public class FragmentDashboardBinding extends ViewDataBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructorDash;
    @NonNull public final TextView tvName;
    @NonNull public final View freeTrial;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView rvSubjectData;
    @NonNull public final View rvSubjects;
    @NonNull public final ImageView imvEmptySubject;
    @NonNull public final TextView tvEmptyMessage;
    @Nullable protected DashboardViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructorDash = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructorDash));
        setContainedBinding(toolbarInstructorDash);
        tvName = root.findViewById(R.id.tvName);
        freeTrial = root.findViewById(R.id.freeTrial);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvSubjectData = root.findViewById(R.id.rvSubjectData);
        rvSubjects = root.findViewById(R.id.rvSubjects);
        imvEmptySubject = root.findViewById(R.id.imvEmptySubject);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view) {
        return (FragmentDashboardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 65) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
    }

    @Nullable public DashboardViewModel getViewModel() {
        return mViewModel;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
