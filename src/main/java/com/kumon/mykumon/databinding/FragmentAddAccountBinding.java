package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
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
        etStdID.addTextChangedListener(new InverseText(true));
        etLName.addTextChangedListener(new InverseText(false));
        checkOldStd.setOnCheckedChangeListener((button, checked) -> {
            if (mAddAccVM != null) mAddAccVM.isOldStudent().set(checked);
        });
        btnSubmit.setOnClickListener(v -> {
            if (mAddAccVM != null) mAddAccVM.addAccount();
        });
        invalidateAll();
    }

    private final class InverseText implements TextWatcher {
        private final boolean studentId;

        InverseText(boolean studentId) {
            this.studentId = studentId;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override public void afterTextChanged(Editable s) {
            AddAccountViewModel vm = mAddAccVM;
            if (vm == null) return;
            ObservableField<String> target = studentId ? vm.getStudentId() : vm.getLastName();
            String text = s.toString();
            if (!text.equals(target.get())) target.set(text);
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x7L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_ADD_ACC_VM) {
            setAddAccVM((AddAccountViewModel) variable);
            return true;
        }
        return false;
    }

    public void setAddAccVM(AddAccountViewModel addAccVM) {
        mAddAccVM = addAccVM;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        requestRebind();
    }

    public AddAccountViewModel getAddAccVM() {
        return mAddAccVM;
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
        AddAccountViewModel vm = mAddAccVM;
        if (vm == null) return;
        updateRegistration(0, vm.getFirstName());
        updateRegistration(1, vm.getLastName());
        setTextIfChanged(etFName, vm.getFirstName().get());
        setTextIfChanged(etLName, vm.getLastName().get());
    }

    private static void setTextIfChanged(EditText view, String text) {
        if (text != null && !text.equals(view.getText().toString())) view.setText(text);
    }
}
