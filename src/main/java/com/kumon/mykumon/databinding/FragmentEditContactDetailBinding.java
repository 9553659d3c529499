/*
 * Two-way binds seven text fields of a contact form to LiveData on a ContactDetailViewModel.
 * Typing writes through FormBindings.setIfChanged into the matching LiveData. Field changes and
 * setVariable set dirty bits, and each executeBindings pass re-registers every field and copies
 * all seven values back into the views. The social media type field is not typed into; tapping it
 * opens a single-choice dialog whose pick goes to the view model.
 */
package com.kumon.mykumon.databinding;

import android.app.AlertDialog;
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
    /**
     * Kept in the same order as the cases in field(), so views[i] always shows and edits field(i).
     */
    private final EditText[] views;

    public FragmentEditContactDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 passed to the base class matches the seven LiveData fields registered in
        // executeBindings.
        super(bindingComponent, root, 7);
        etCountryCode = root.findViewById(R.id.etCountryCode);
        etMobileNumber = root.findViewById(R.id.etMobileNumber);
        etSocialMediaType = root.findViewById(R.id.etSocialMediaType);
        etSocialMedia = root.findViewById(R.id.etSocialMedia);
        etContactName = root.findViewById(R.id.etContactName);
        etPhone = root.findViewById(R.id.etPhone);
        etEmail = root.findViewById(R.id.etEmail);
        btnSave = root.findViewById(R.id.btnSave);
        // Position 3 is the social media type field. The loop below skips it for typing because
        // pickSocialMediaType fills it instead.
        views = new EditText[] {etCountryCode, etMobileNumber, etSocialMedia, etSocialMediaType, etContactName, etPhone, etEmail};
        for (int i = 0; i < views.length; i++) {
            // Copied into a local so that each lambda captures its own index instead of the
            // changing loop variable.
            int localFieldId = i;
            if (i != 3) FormBindings.onTextChanged(views[i], text -> {
                // The LiveData is looked up on every edit. Edits made before a view model is set
                // get null and are dropped, and later edits reach whichever model is current.
                MutableLiveData<String> value = field(localFieldId);
                if (value != null) FormBindings.setIfChanged(value, text);
            });
        }
        // Tapping the type field opens the chooser instead of editing the text.
        etSocialMediaType.setOnClickListener(v -> pickSocialMediaType());
    }

    @Override public void invalidateAll() {
        // (1 << 8) - 1 is 255, which marks bits 0 to 6 for the seven fields and bit 7 for the view
        // model.
        synchronized (this) { mDirtyFlags = (1L << 8) - 1; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != 64) return false;
        mViewModel = (ContactDetailViewModel) variable;
        // Bit 7 marks the view model itself, one past the seven field bits.
        synchronized (this) { mDirtyFlags |= 1L << 7; }
        requestRebind();
        return true;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Marks the bit for the changed field. For example, a change to the phone LiveData (field
        // 5) sets 1 << 5 = 32. Every change is reported as relevant by returning true.
        synchronized (this) { mDirtyFlags |= 1L << localFieldId; }
        return true;
    }

    /**
     * Maps a local field id to the view model's LiveData. Ids 6 and above all fall to email, and
     * every id gives null while no view model is set.
     */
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
        // The flags are cleared without being read, so every pass rebinds all seven views,
        // whatever changed.
        synchronized (this) { mDirtyFlags = 0; }
        for (int i = 0; i < views.length; i++) {
            LiveData<String> value = field(i);
            // Registration is renewed on each pass, so field i follows the current view model's
            // LiveData, or nothing when value is null.
            updateLiveDataRegistration(i, value);
            // A null LiveData or a null value is passed as null text to FormBindings.setText.
            FormBindings.setText(views[i], value == null ? null : value.getValue());
        }
    }

    private void pickSocialMediaType() {
        ContactDetailViewModel viewModel = mViewModel;
        // No dialog opens while there is no view model or the list of type names is empty.
        if (viewModel == null || viewModel.getSocialMediaTypeNames().isEmpty()) {
            return;
        }
        Integer selected = viewModel.getSelectedSocialMediaPosition().getValue();
        new AlertDialog.Builder(getRoot().getContext())
                .setSingleChoiceItems(viewModel.getSocialMediaTypeNames().toArray(new String[0]),
                        selected == null ? 0 : selected, (dialog, which) -> {
                            // which is the tapped index in the names array, passed straight to the
                            // view model. The text field is not written here; it shows the new
                            // type once field 3's LiveData changes and a rebind runs.
                            viewModel.selectSocialMediaType(which);
                            dialog.dismiss();
                        })
                .show();
    }
}
