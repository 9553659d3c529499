/*
 * Binds the registration form to a RegisterAusViewModel. The instructor name field and the scan
 * and register buttons feed the view model. The QR code value and message fields are observed in
 * slots 0 and 1 and shown in two labels. Dirty bit 0 is the code, bit 1 the message, and bit 2 the
 * view model.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.newaustraliaregistration.RegisterAusViewModel;

public class FragmentAusRegistrationBinding extends BaseBinding {
    private static final int BR_ALL = 0;
    private static final int BR_VIEW_MODEL = 37;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final EditText etFName;
    public final EditText etLName;
    public final EditText etInstructorName;
    public final TextView tvQrCode;
    public final TextView tvQrCodeMessage;
    public final Button btnScanQrCode;
    public final CheckBox checkTerms;
    public final TextView tvTermsConditionLink;
    public final Button btnRegister;
    protected RegisterAusViewModel mViewModel;

    public FragmentAusRegistrationBinding(DataBindingComponent bindingComponent, View root) {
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
        // A typed instructor name is copied to the view model only when it has changed, and only
        // once a view model is set.
        FormBindings.onTextChanged(etInstructorName, v -> { if (mViewModel != null) FormBindings.setIfChanged(mViewModel.getInstructorName(), v); });
        btnScanQrCode.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.scanQrCode();
        });
        btnRegister.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.createNewStudent();
        });
    }

    @Override public void invalidateAll() {
        // 0x7 marks both observed fields and the view model as dirty.
        synchronized (this) { mDirtyFlags = 0x7L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR_VIEW_MODEL) return false;
        mViewModel = (RegisterAusViewModel) variable;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        requestRebind();
        return true;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change from slot 0 sets bit 0x1, and one from slot 1 sets 0x2; returning
        // true asks for a rebind. Other slots and property ids are ignored.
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
        // Re-registered on each pass so the slots follow the current view model's fields.
        updateRegistration(0, vm.getQrCodeValue());
        updateRegistration(1, vm.getQrCodeMessage());
        String code = vm.getQrCodeValue().get();
        String message = vm.getQrCodeMessage().get();
        // A null or empty code shows the placeholder string. For example, "" shows the no-QR-code
        // text, while "AB12" shows "AB12".
        tvQrCode.setText(code == null || code.isEmpty() ? getRoot().getContext().getString(R.string.aus_registration_no_qr_code) : code);
        tvQrCodeMessage.setText(message);
        // The message label is GONE for null or empty text, so a cleared message takes up no
        // space.
        tvQrCodeMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
