package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentNewStudentRegistrationBinding extends BaseBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final ConstraintLayout layoutTabs;
    @NonNull public final TextView tvCenter;
    @NonNull public final TextView tvPersonal;
    @NonNull public final TextView tvAddress;
    @NonNull public final TextView tvGuardian;
    @NonNull public final TextView tvConsent;
    @NonNull public final TextView tvSurvey;
    @Nullable private Object mNewStudentRegVM;

    public FragmentNewStudentRegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        layoutTabs = root.findViewById(R.id.layoutTabs);
        tvCenter = root.findViewById(R.id.tvCenter);
        tvPersonal = root.findViewById(R.id.tvPersonal);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvGuardian = root.findViewById(R.id.tvGuardian);
        tvConsent = root.findViewById(R.id.tvConsent);
        tvSurvey = root.findViewById(R.id.tvSurvey);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 38) {
            mNewStudentRegVM = variable;
            return true;
        }
        return false;
    }
}
