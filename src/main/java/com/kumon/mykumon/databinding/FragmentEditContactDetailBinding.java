package com.kumon.mykumon.databinding;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.profile.contactdetails.ContactDetailViewModel;

public class FragmentEditContactDetailBinding extends BaseBinding {
    public final EditText etCountryCode;
    public final EditText etMobileNumber;
    public final EditText etSocialMediaType;
    public final EditText etSocialMedia;
    public final EditText etContactName;
    public final EditText etPhone;
    public final EditText etEmail;
    public final Button btnSave;
    protected ContactDetailViewModel mViewModel;

    public FragmentEditContactDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        etCountryCode = root.findViewById(R.id.etCountryCode);
        etMobileNumber = root.findViewById(R.id.etMobileNumber);
        etSocialMediaType = root.findViewById(R.id.etSocialMediaType);
        etSocialMedia = root.findViewById(R.id.etSocialMedia);
        etContactName = root.findViewById(R.id.etContactName);
        etPhone = root.findViewById(R.id.etPhone);
        etEmail = root.findViewById(R.id.etEmail);
        btnSave = root.findViewById(R.id.btnSave);
        etCountryCode.addTextChangedListener(new InverseListener(0));
        etMobileNumber.addTextChangedListener(new InverseListener(1));
        etSocialMedia.addTextChangedListener(new InverseListener(2));
        etContactName.addTextChangedListener(new InverseListener(4));
        etPhone.addTextChangedListener(new InverseListener(5));
        etEmail.addTextChangedListener(new InverseListener(6));
        etSocialMediaType.setOnClickListener(v -> pickSocialMediaType());
        invalidateAll();
    }

    public void setViewModel(ContactDetailViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 1L << 7; }
        requestRebind();
    }

    public ContactDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = (1L << 8) - 1; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((ContactDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { mDirtyFlags |= 1L << localFieldId; }
        return true;
    }

    private MutableLiveData<String> field(int localFieldId) {
        ContactDetailViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return null;
        }
        switch (localFieldId) {
            case 0: return viewModel.getCountryCode();
            case 1: return viewModel.getMobileNumber();
            case 2: return viewModel.getSocialMediaAccount();
            case 3: return viewModel.getSocialMediaTypeName();
            case 4: return viewModel.getContactName();
            case 5: return viewModel.getPhone();
            default: return viewModel.getEmail();
        }
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        EditText[] views = {etCountryCode, etMobileNumber, etSocialMedia, etSocialMediaType, etContactName, etPhone, etEmail};
        for (int i = 0; i < views.length; i++) {
            LiveData<String> value = field(i);
            updateLiveDataRegistration(i, value);
            String text = value == null || value.getValue() == null ? "" : value.getValue();
            if (!text.equals(views[i].getText().toString())) {
                views[i].setText(text);
            }
        }
    }

    private void pickSocialMediaType() {
        ContactDetailViewModel viewModel = mViewModel;
        if (viewModel == null || viewModel.getSocialMediaTypeNames().isEmpty()) {
            return;
        }
        Integer selected = viewModel.getSelectedSocialMediaPosition().getValue();
        new AlertDialog.Builder(getRoot().getContext())
                .setSingleChoiceItems(viewModel.getSocialMediaTypeNames().toArray(new String[0]),
                        selected == null ? 0 : selected, (dialog, which) -> {
                            viewModel.selectSocialMediaType(which);
                            dialog.dismiss();
                        })
                .show();
    }

    private final class InverseListener implements TextWatcher {
        private final int localFieldId;

        InverseListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override public void afterTextChanged(Editable s) {
            MutableLiveData<String> value = field(localFieldId);
            if (value != null && !s.toString().equals(value.getValue())) {
                value.setValue(s.toString());
            }
        }
    }
}
