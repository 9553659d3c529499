package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.EKCApplicationFormViewModel;

public class FragmentEkcApplicationformBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 18;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final TextView tvStudentName;
    @NonNull public final TextView tvCenterName;
    @NonNull public final EditText etGuardianName;
    @NonNull public final EditText etPhone;
    @NonNull public final EditText etEmail;
    @NonNull public final CheckBox checkTerms;
    @NonNull public final TextView tvTermsConditionLink;
    @NonNull public final Button btnSubmit;
    @Nullable protected EKCApplicationFormViewModel mViewModel;
    @Nullable protected View.OnClickListener mClickListener;

    public FragmentEkcApplicationformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        tvStudentName = root.findViewById(R.id.tvStudentName);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        etGuardianName = root.findViewById(R.id.etGuardianName);
        etPhone = root.findViewById(R.id.etPhone);
        etEmail = root.findViewById(R.id.etEmail);
        checkTerms = root.findViewById(R.id.checkTerms);
        tvTermsConditionLink = root.findViewById(R.id.tvTermsConditionLink);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClick(v);
        });
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            setViewModel((EKCApplicationFormViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EKCApplicationFormViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable public EKCApplicationFormViewModel getViewModel() {
        return mViewModel;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Nullable public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
