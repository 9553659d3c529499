package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_new_student_registration. */
public class FragmentNewStudentRegistrationBinding extends ViewDataBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final ConstraintLayout layoutTabs;
    @NonNull public final TextView tvCenter;
    @NonNull public final TextView tvPersonal;
    @NonNull public final TextView tvAddress;
    @NonNull public final TextView tvGuardian;
    @NonNull public final TextView tvConsent;
    @NonNull public final TextView tvSurvey;
    @Nullable private Object mNewStudentRegVM;
    private long mDirtyFlags = -1;

    public FragmentNewStudentRegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        layoutTabs = root.findViewById(R.id.layoutTabs);
        tvCenter = root.findViewById(R.id.tvCenter);
        tvPersonal = root.findViewById(R.id.tvPersonal);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvGuardian = root.findViewById(R.id.tvGuardian);
        tvConsent = root.findViewById(R.id.tvConsent);
        tvSurvey = root.findViewById(R.id.tvSurvey);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentNewStudentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentNewStudentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_new_student_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewStudentRegistrationBinding bind(@NonNull View view) {
        return (FragmentNewStudentRegistrationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_student_registration);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    /** BR.newStudentRegVM = 38 */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 38) {
            mNewStudentRegVM = variable;
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
