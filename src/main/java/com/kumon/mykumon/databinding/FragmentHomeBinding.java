/*
 * Holds a home screen's toolbar, refresh container and two lists, and keeps a HomeViewModel that
 * can be set directly or through setVariable with id 28. Setting the model marks bit 1 and
 * requests a rebind, and the model is available to callers through getViewModel. The toolbar comes
 * from ToolbarInstructorBinding.bind and is registered with setContainedBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.student.shared.core.ui.modules.more.HomeViewModel;
import com.kumon.mykumon.R;

public class FragmentHomeBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructorHome;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvHome;
    public final RecyclerView rvAppPreferences;
    protected HomeViewModel mViewModel;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructorHome = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructorHome));
        setContainedBinding(toolbarInstructorHome);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvHome = root.findViewById(R.id.rvHome);
        rvAppPreferences = root.findViewById(R.id.rvAppPreferences);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Goes through setViewModel, so both ways of setting the model mark the same dirty bit and
        // request a rebind.
        if (variableId == 28) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(HomeViewModel viewModel) {
        mViewModel = viewModel;
        // Or-ing keeps any bits already pending.
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
    }

    public HomeViewModel getViewModel() {
        return mViewModel;
    }
}
