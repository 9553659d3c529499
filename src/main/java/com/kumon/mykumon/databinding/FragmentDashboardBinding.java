/*
 * Holds view references for a dashboard screen: a name text, a free-trial area, a refreshable
 * subject list, and an empty-state image and message. The included toolbar is bound through
 * ToolbarInstructorBinding.bind and registered with setContainedBinding, and no view is driven by
 * a variable.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;

public class FragmentDashboardBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructorDash;
    public final TextView tvName;
    public final View freeTrial;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvSubjectData;
    public final View rvSubjects;
    public final ImageView imvEmptySubject;
    public final TextView tvEmptyMessage;

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The toolbar binding comes from the static bind call on the included view rather than
        // from this binding's component.
        toolbarInstructorDash = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructorDash));
        setContainedBinding(toolbarInstructorDash);
        tvName = root.findViewById(R.id.tvName);
        freeTrial = root.findViewById(R.id.freeTrial);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvSubjectData = root.findViewById(R.id.rvSubjectData);
        rvSubjects = root.findViewById(R.id.rvSubjects);
        imvEmptySubject = root.findViewById(R.id.imvEmptySubject);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Id 65 is acknowledged and its value dropped. Any other id returns false.
        return variableId == 65;
    }
}
