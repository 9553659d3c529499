/*
 * Looks up the registration screen's toolbar, tab container and six section tab labels from an
 * inflated root, binding the toolbar through ToolbarInstructorBinding.bind. No values or listeners
 * are set here.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentNewStudentRegistrationBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructor;
    public final ConstraintLayout layoutTabs;
    public final TextView tvCenter;
    public final TextView tvPersonal;
    public final TextView tvAddress;
    public final TextView tvGuardian;
    public final TextView tvConsent;
    public final TextView tvSurvey;

    public FragmentNewStudentRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        layoutTabs = root.findViewById(R.id.layoutTabs);
        tvCenter = root.findViewById(R.id.tvCenter);
        tvPersonal = root.findViewById(R.id.tvPersonal);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvGuardian = root.findViewById(R.id.tvGuardian);
        tvConsent = root.findViewById(R.id.tvConsent);
        tvSurvey = root.findViewById(R.id.tvSurvey);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Claims variable id 38 by returning true without storing anything, so a set with that id
        // reports success. Any other id returns false.
        return variableId == 38;
    }
}
