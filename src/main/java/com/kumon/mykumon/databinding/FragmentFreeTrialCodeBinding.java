package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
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
        etEnterCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                FreeTrialViewModel vm = mVmFreeTrial;
                if (vm != null && !s.toString().equals(vm.getCode().getValue())) vm.getCode().setValue(s.toString());
            }
        });
        btnVerify.setOnClickListener(v -> {
            if (mVmFreeTrial != null) mVmFreeTrial.verifyCode();
        });
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_VM_FREE_TRIAL) {
            setVmFreeTrial((FreeTrialViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVmFreeTrial(FreeTrialViewModel vmFreeTrial) {
        mVmFreeTrial = vmFreeTrial;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
    }

    public FreeTrialViewModel getVmFreeTrial() {
        return mVmFreeTrial;
    }

    @Override protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeTrialViewModel vm = mVmFreeTrial;
        if ((dirtyFlags & 0x2L) != 0 && vm != null) {
            String text = vm.getCode().getValue();
            if (text != null && !text.equals(etEnterCode.getText().toString())) etEnterCode.setText(text);
        }
    }
}
