/*
 * Connects the OTP entry screen to an OtpViewModel. A watcher set up in the constructor copies
 * each edit of the code field into the view model's OTP holder. The proceed and resend buttons
 * call the matching view model methods once a view model is set. Bit 0x2 is the only dirty bit
 * used: setVariable and invalidateAll both set it, and executeBindings then writes the stored OTP
 * back into the field.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.otp.OtpViewModel;

public class FragmentOtpBinding extends BaseBinding {
    /**
     * The only variable id this binding stores. Any other id makes setVariable return false.
     */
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
        FormBindings.onTextChanged(otpView, v -> { if (mOtpVM != null) FormBindings.setIfChanged(mOtpVM.getOtp(), v); });
        btnProceed.setOnClickListener(v -> {
            if (mOtpVM != null) mOtpVM.proceed();
        });
        btnResendOTP.setOnClickListener(v -> {
            if (mOtpVM != null) mOtpVM.resendOtp();
        });
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR_OTP_VM) return false;
        mOtpVM = (OtpViewModel) variable;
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
        OtpViewModel vm = mOtpVM;
        // With no view model the field keeps whatever text it has. Otherwise it receives the
        // holder's current value.
        if ((dirtyFlags & 0x2L) != 0 && vm != null) FormBindings.setTextIfChanged(otpView, vm.getOtp().getValue());
    }
}
