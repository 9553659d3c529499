package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.login.freeTrial.FreeTrialViewModel;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_free_trial_code:
 * variable vmFreeTrial (BR id 67); the code field bound two-way to its code, the verify button calling
 * verifyCode().
 */
public class FragmentFreeTrialCodeBinding extends ViewDataBinding {
    private static final int BR_VM_FREE_TRIAL = 67;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final EditText etEnterCode;
    @NonNull public final TextView tvResendCode;
    @NonNull public final Button btnVerify;
    @Nullable protected FreeTrialViewModel mVmFreeTrial;
    private long mDirtyFlags = -1;

    public FragmentFreeTrialCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentFreeTrialCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentFreeTrialCodeBinding>inflateInternal(inflater, R.layout.fragment_free_trial_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFreeTrialCodeBinding bind(@NonNull View view) {
        return (FragmentFreeTrialCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_free_trial_code);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VM_FREE_TRIAL) {
            setVmFreeTrial((FreeTrialViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVmFreeTrial(@Nullable FreeTrialViewModel vmFreeTrial) {
        mVmFreeTrial = vmFreeTrial;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
    }

    @Nullable public FreeTrialViewModel getVmFreeTrial() {
        return mVmFreeTrial;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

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
