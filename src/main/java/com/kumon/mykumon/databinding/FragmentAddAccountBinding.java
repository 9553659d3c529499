package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.addAccount.AddAccountViewModel;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_add_account: variable
 * addAccVM (BR id 3); student ID and last name bound two-way, the first and last name shown from the view
 * model, the old-student box bound to isOldStudent, the submit button calling addAccount().
 */
public class FragmentAddAccountBinding extends ViewDataBinding {
    private static final int BR_ALL = 0;
    private static final int BR_ADD_ACC_VM = 3;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final TextInputLayout tilStdID;
    @NonNull public final EditText etStdID;
    @NonNull public final CheckBox checkOldStd;
    @NonNull public final EditText etFName;
    @NonNull public final EditText etLName;
    @NonNull public final Spinner spinnerCountry;
    @NonNull public final View ccCenterList;
    @NonNull public final RecyclerView rvCentersList;
    @NonNull public final CheckBox checkTerms;
    @NonNull public final TextView tvTermsConditionLink;
    @NonNull public final Button btnSubmit;
    @Nullable protected AddAccountViewModel mAddAccVM;
    private long mDirtyFlags = -1;

    public FragmentAddAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The inverse of the two-way bindings: the typed text goes to the view model. */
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

    @NonNull
    public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAddAccountBinding>inflateInternal(inflater, R.layout.fragment_add_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddAccountBinding bind(@NonNull View view) {
        return (FragmentAddAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_account);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x7L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_ADD_ACC_VM) {
            setAddAccVM((AddAccountViewModel) variable);
            return true;
        }
        return false;
    }

    public void setAddAccVM(@Nullable AddAccountViewModel addAccVM) {
        mAddAccVM = addAccVM;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        requestRebind();
    }

    @Nullable public AddAccountViewModel getAddAccVM() {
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
