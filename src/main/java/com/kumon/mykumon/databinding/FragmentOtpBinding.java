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
import com.google.android.material.button.MaterialButton;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.otp.OtpViewModel;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_otp: variable otpVM
 * (BR id 40); the code field bound two-way to its otp, proceed calling proceed(), resend calling resendOtp().
 */
public class FragmentOtpBinding extends ViewDataBinding {
    private static final int BR_OTP_VM = 40;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final EditText otpView;
    @NonNull public final TextView tvTimer;
    @NonNull public final Button btnProceed;
    @NonNull public final MaterialButton btnResendOTP;
    @Nullable protected OtpViewModel mOtpVM;
    private long mDirtyFlags = -1;

    public FragmentOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtpBinding bind(@NonNull View view) {
        return (FragmentOtpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_otp);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_OTP_VM) {
            setOtpVM((OtpViewModel) variable);
            return true;
        }
        return false;
    }

    public void setOtpVM(@Nullable OtpViewModel otpVM) {
        mOtpVM = otpVM;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
    }

    @Nullable public OtpViewModel getOtpVM() {
        return mOtpVM;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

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
