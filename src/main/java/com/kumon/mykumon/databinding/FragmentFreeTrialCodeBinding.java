/*
 * Two-way binds a free-trial code field to a FreeTrialViewModel's code LiveData and starts
 * verification from a button. Typing writes into the model. setVariable or invalidateAll marks bit
 * 0x2, and the next executeBindings copies the model's code back into the field.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.login.freeTrial.FreeTrialViewModel;

public class FragmentFreeTrialCodeBinding extends BaseBinding {
    private static final int BR_VM_FREE_TRIAL = 67;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final EditText etEnterCode;
    public final TextView tvResendCode;
    public final Button btnVerify;
    protected FreeTrialViewModel mVmFreeTrial;

    public FragmentFreeTrialCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        etEnterCode = root.findViewById(R.id.etEnterCode);
        tvResendCode = root.findViewById(R.id.tvResendCode);
        btnVerify = root.findViewById(R.id.btnVerify);
        // Edits made before a view model is set are dropped. Afterwards each edit is handed to
        // FormBindings.setIfChanged with the model's code LiveData.
        FormBindings.onTextChanged(etEnterCode, v -> { if (mVmFreeTrial != null) FormBindings.setIfChanged(mVmFreeTrial.getCode(), v); });
        // The model is read when the tap happens, so taps before setVariable do nothing.
        btnVerify.setOnClickListener(v -> {
            if (mVmFreeTrial != null) mVmFreeTrial.verifyCode();
        });
    }

    @Override public void invalidateAll() {
        // Assigning rather than or-ing leaves only bit 0x2 set, the one bit executeBindings
        // checks.
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR_VM_FREE_TRIAL) return false;
        mVmFreeTrial = (FreeTrialViewModel) variable;
        // Or-ing keeps any bits still pending while marking the view model as changed.
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
        return true;
    }

    @Override protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeTrialViewModel vm = mVmFreeTrial;
        // Runs only when bit 0x2 is set and a model exists, so setting a null model leaves the
        // field text as it was. This class does not observe the code LiveData, so later changes in
        // the model reach the field only after another setVariable or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0 && vm != null) FormBindings.setTextIfChanged(etEnterCode, vm.getCode().getValue());
    }
}
