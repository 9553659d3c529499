package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.newaustraliaregistration.RegisterAusViewModel;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_aus_registration:
 * variable viewModel (BR id 37); the instructor's name bound two-way, the scanned code and its message
 * shown from qrCodeValue / qrCodeMessage, the scan and register buttons calling the view model.
 */
public class FragmentAusRegistrationBinding extends ViewDataBinding {
    private static final int BR_ALL = 0;
    private static final int BR_VIEW_MODEL = 37;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final EditText etFName;
    @NonNull public final EditText etLName;
    @NonNull public final EditText etInstructorName;
    @NonNull public final TextView tvQrCode;
    @NonNull public final TextView tvQrCodeMessage;
    @NonNull public final Button btnScanQrCode;
    @NonNull public final CheckBox checkTerms;
    @NonNull public final TextView tvTermsConditionLink;
    @NonNull public final Button btnRegister;
    @Nullable protected RegisterAusViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentAusRegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        etFName = root.findViewById(R.id.etFName);
        etLName = root.findViewById(R.id.etLName);
        etInstructorName = root.findViewById(R.id.etInstructorName);
        tvQrCode = root.findViewById(R.id.tvQrCode);
        tvQrCodeMessage = root.findViewById(R.id.tvQrCodeMessage);
        btnScanQrCode = root.findViewById(R.id.btnScanQrCode);
        checkTerms = root.findViewById(R.id.checkTerms);
        tvTermsConditionLink = root.findViewById(R.id.tvTermsConditionLink);
        btnRegister = root.findViewById(R.id.btnRegister);
        etInstructorName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                if (mViewModel != null && !s.toString().equals(mViewModel.getInstructorName().get())) {
                    mViewModel.getInstructorName().set(s.toString());
                }
            }
        });
        btnScanQrCode.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.scanQrCode();
        });
        btnRegister.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.createNewStudent();
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentAusRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAusRegistrationBinding>inflateInternal(inflater, R.layout.fragment_aus_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAusRegistrationBinding bind(@NonNull View view) {
        return (FragmentAusRegistrationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_aus_registration);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x7L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            setViewModel((RegisterAusViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RegisterAusViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        requestRebind();
    }

    @Nullable public RegisterAusViewModel getViewModel() {
        return mViewModel;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR_ALL) {
            synchronized (this) { mDirtyFlags |= 1L << localFieldId; }
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        RegisterAusViewModel vm = mViewModel;
        if (vm == null) return;
        updateRegistration(0, vm.getQrCodeValue());
        updateRegistration(1, vm.getQrCodeMessage());
        String code = vm.getQrCodeValue().get();
        String message = vm.getQrCodeMessage().get();
        tvQrCode.setText(code == null || code.isEmpty() ? getRoot().getContext().getString(R.string.aus_registration_no_qr_code) : code);
        tvQrCodeMessage.setText(message);
        tvQrCodeMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
