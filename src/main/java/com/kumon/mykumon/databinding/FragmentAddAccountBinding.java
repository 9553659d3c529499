/*
 * Two-way binding between the add-account form and an AddAccountViewModel. The typed student id
 * and last name, the old-student check box and the submit button are forwarded to the view model.
 * The first and last name fields are observed and written back to their edit texts during
 * executeBindings. Dirty bit 0 is the first name, bit 1 the last name, and bit 2 the view model
 * itself.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.addAccount.AddAccountViewModel;

public class FragmentAddAccountBinding extends BaseBinding {
    private static final int BR_ALL = 0;
    private static final int BR_ADD_ACC_VM = 3;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final TextInputLayout tilStdID;
    public final EditText etStdID;
    public final CheckBox checkOldStd;
    public final EditText etFName;
    public final EditText etLName;
    public final Spinner spinnerCountry;
    public final View ccCenterList;
    public final RecyclerView rvCentersList;
    public final CheckBox checkTerms;
    public final TextView tvTermsConditionLink;
    public final Button btnSubmit;
    protected AddAccountViewModel mAddAccVM;

    public FragmentAddAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots, which executeBindings uses for the first and last name.
        super(bindingComponent, root, 2);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        tilStdID = root.findViewById(R.id.tilStdID);
        etStdID = root.findViewById(R.id.etStdID);
        checkOldStd = root.findViewById(R.id.checkOldStd);
        etFName = root.findViewById(R.id.etFName);
        etLName = root.findViewById(R.id.etLName);
        spinnerCountry = root.findViewById(R.id.spinnerCountry);
        ccCenterList = root.findViewById(R.id.ccCenterList);
        rvCentersList = root.findViewById(R.id.rvCentersList);
        checkTerms = root.findViewById(R.id.checkTerms);
        tvTermsConditionLink = root.findViewById(R.id.tvTermsConditionLink);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        // Each forwarder checks for a view model because the views exist before setVariable is
        // called. Edits made before then are not forwarded.
        FormBindings.onTextChanged(etStdID, v -> { if (mAddAccVM != null) FormBindings.setIfChanged(mAddAccVM.getStudentId(), v); });
        FormBindings.onTextChanged(etLName, v -> { if (mAddAccVM != null) FormBindings.setIfChanged(mAddAccVM.getLastName(), v); });
        checkOldStd.setOnCheckedChangeListener((button, checked) -> {
            if (mAddAccVM != null) mAddAccVM.isOldStudent().set(checked);
        });
        btnSubmit.setOnClickListener(v -> {
            if (mAddAccVM != null) mAddAccVM.addAccount();
        });
    }

    @Override public void invalidateAll() {
        // 0x7 marks both observed fields and the view model as dirty.
        synchronized (this) { mDirtyFlags = 0x7L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR_ADD_ACC_VM) return false;
        mAddAccVM = (AddAccountViewModel) variable;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        requestRebind();
        return true;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes from slots 0 and 1 count. For example, slot 1 firing sets bit
        // 0x2. Returning true lets the base class schedule a rebind.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR_ALL) {
            synchronized (this) { mDirtyFlags |= 1L << localFieldId; }
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        AddAccountViewModel vm = mAddAccVM;
        if (vm == null) return;
        // Registering on each pass keeps slots 0 and 1 tied to the current view model's fields,
        // replacing any earlier registration in the same slot.
        updateRegistration(0, vm.getFirstName());
        updateRegistration(1, vm.getLastName());
        // For example, typing "Lee" sets lastName, which triggers a rebind. setTextIfChanged then
        // sees the same text and leaves the field alone. The first name has no watcher, so it
        // flows only from the view model to the view.
        FormBindings.setTextIfChanged(etFName, vm.getFirstName().get());
        FormBindings.setTextIfChanged(etLName, vm.getLastName().get());
    }
}
