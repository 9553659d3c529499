package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;
import com.kumon.mykumon.databinding.ToolbarInstructorBinding;
import com.melrorix.kumon.student.ui.modules.studentDashBoard.DashboardViewModel;

public class FragmentDashboardBinding extends BaseBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructorDash;
    @NonNull public final TextView tvName;
    @NonNull public final View freeTrial;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView rvSubjectData;
    @NonNull public final View rvSubjects;
    @NonNull public final ImageView imvEmptySubject;
    @NonNull public final TextView tvEmptyMessage;
    @Nullable protected DashboardViewModel mViewModel;

    public FragmentDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbarInstructorDash = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructorDash));
        setContainedBinding(toolbarInstructorDash);
        tvName = root.findViewById(R.id.tvName);
        freeTrial = root.findViewById(R.id.freeTrial);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvSubjectData = root.findViewById(R.id.rvSubjectData);
        rvSubjects = root.findViewById(R.id.rvSubjects);
        imvEmptySubject = root.findViewById(R.id.imvEmptySubject);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        invalidateAll();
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
}
