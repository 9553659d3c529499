package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.otp.OtpViewModel;

public class FragmentOtpBinding extends BaseBinding {
    private static final int BR_OTP_VM = 40;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final EditText otpView;
    public final TextView tvTimer;
    public final Button btnProceed;
    public final MaterialButton btnResendOTP;
    protected OtpViewModel mOtpVM;

    public FragmentOtpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        otpView = root.findViewById(R.id.otpView);
        tvTimer = root.findViewById(R.id.tvTimer);
        btnProceed = root.findViewById(R.id.btnProceed);
        btnResendOTP = root.findViewById(R.id.btnResendOTP);
        otpView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                OtpViewModel vm = mOtpVM;
                if (vm != null && !s.toString().equals(vm.getOtp().getValue())) vm.getOtp().setValue(s.toString());
            }
        });
        btnProceed.setOnClickListener(v -> {
            if (mOtpVM != null) mOtpVM.proceed();
        });
        btnResendOTP.setOnClickListener(v -> {
            if (mOtpVM != null) mOtpVM.resendOtp();
        });
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_OTP_VM) {
            setOtpVM((OtpViewModel) variable);
            return true;
        }
        return false;
    }

    public void setOtpVM(OtpViewModel otpVM) {
        mOtpVM = otpVM;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
    }

    public OtpViewModel getOtpVM() {
        return mOtpVM;
    }

    @Override protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpViewModel vm = mOtpVM;
        if ((dirtyFlags & 0x2L) != 0 && vm != null) {
            String text = vm.getOtp().getValue();
            if (text != null && !text.equals(otpView.getText().toString())) otpView.setText(text);
        }
    }
}
