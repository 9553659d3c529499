/*
 * Holds the views of an application form (student and center names, guardian name, phone and email
 * fields, a terms checkbox and link) and relays submit taps to a listener set later. No field is
 * bound or read here, so the owning screen reads the public view fields itself.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentEkcApplicationformBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 18;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final TextView tvStudentName;
    public final TextView tvCenterName;
    public final EditText etGuardianName;
    public final EditText etPhone;
    public final EditText etEmail;
    public final CheckBox checkTerms;
    public final TextView tvTermsConditionLink;
    public final Button btnSubmit;
    protected View.OnClickListener mClickListener;

    public FragmentEkcApplicationformBinding(DataBindingComponent bindingComponent, View root) {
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
        // The wrapper reads mClickListener when the tap happens, so the listener can be set or
        // replaced after construction; until then taps are ignored. The terms checkbox is not
        // consulted before forwarding.
        btnSubmit.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClick(v);
        });
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Id 18 is acknowledged but its value is not kept. Other ids return false.
        return variableId == BR_VIEW_MODEL;
    }

    /**
     * Only the submit button uses this listener. The terms link gets none here.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
