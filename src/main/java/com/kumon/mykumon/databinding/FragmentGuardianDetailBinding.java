/*
 * Binds a guardian-entry form to a GuardianDetailViewModel without using dirty flags. Text edits
 * write straight into the view model's current GuardianItem, and a property-change callback on the
 * current-guardian holder redraws every field from that item. setVariable moves the callback from
 * the old model to the new one, applies labels from the model's GuardianFieldConfig as input
 * hints, then redraws once. Navigation, the type field and the save, update and add-more actions
 * all share one listener set through setListener.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;
import com.app.core.data.model.GuardianItem;
import com.app.core.ui.screens.registration.form.guardian.GuardianDetailViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.common.model.GuardianFieldConfig;

public class FragmentGuardianDetailBinding extends BaseBinding {
    public final LinearLayout guardianFieldsGroup;
    public final View guardianListGroup;
    public final RecyclerView rcGuardians;
    public final EditText etGuardianType, etFirstName, etLastName, etAdditionalName, etGuardianEmail,
            etPhoneNoHome, etPhoneNoBusiness, etPhoneNo;
    public final TextInputLayout tilGuardianType, tilFirstName, tilLastName, tilAdditionalName, tilGuardianEmail,
            tilPhoneNoHome, tilPhoneNoBusiness, tilPhoneNo;
    public final CheckBox checkEmergencyContact;
    public final TextView tvSaveGuardian, tvUpdateGuardian, tvAddMoreGuardian;
    public final Button btnNext, btnPrevious;
    private View.OnClickListener mListener;
    /**
     * Source of the current guardian and the field config. It is replaced only through setVariable
     * with id 27.
     */
    private GuardianDetailViewModel mGuardianDetailVM;

    /**
     * Attached to the current model's guardian holder, so any change the holder reports
     * repopulates every form field through bindGuardian.
     */
    private final Observable.OnPropertyChangedCallback guardianChanged = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) { bindGuardian(); }
    };

    public FragmentGuardianDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        guardianFieldsGroup = root.findViewById(R.id.guardianFieldsGroup);
        guardianListGroup = root.findViewById(R.id.guardianListGroup);
        rcGuardians = root.findViewById(R.id.rcGuardians);
        etGuardianType = root.findViewById(R.id.etGuardianType);
        etFirstName = root.findViewById(R.id.etFirstName);
        etLastName = root.findViewById(R.id.etLastName);
        etAdditionalName = root.findViewById(R.id.etAdditionalName);
        etGuardianEmail = root.findViewById(R.id.etGuardianEmail);
        etPhoneNoHome = root.findViewById(R.id.etPhoneNoHome);
        etPhoneNoBusiness = root.findViewById(R.id.etPhoneNoBusiness);
        etPhoneNo = root.findViewById(R.id.etPhoneNo);
        tilGuardianType = root.findViewById(R.id.tilGuardianType);
        tilFirstName = root.findViewById(R.id.tilFirstName);
        tilLastName = root.findViewById(R.id.tilLastName);
        tilAdditionalName = root.findViewById(R.id.tilAdditionalName);
        tilGuardianEmail = root.findViewById(R.id.tilGuardianEmail);
        tilPhoneNoHome = root.findViewById(R.id.tilPhoneNoHome);
        tilPhoneNoBusiness = root.findViewById(R.id.tilPhoneNoBusiness);
        tilPhoneNo = root.findViewById(R.id.tilPhoneNo);
        checkEmergencyContact = root.findViewById(R.id.checkEmergencyContact);
        tvSaveGuardian = root.findViewById(R.id.tvSaveGuardian);
        tvUpdateGuardian = root.findViewById(R.id.tvUpdateGuardian);
        tvAddMoreGuardian = root.findViewById(R.id.tvAddMoreGuardian);
        btnNext = root.findViewById(R.id.btnNext);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        // Each watcher looks up the guardian when the edit happens and writes one property of it;
        // with no model or no current guardian the text is dropped. The type field has no watcher
        // and the emergency checkbox no listener here, so this class never writes those two values
        // back.
        FormBindings.onTextChanged(etFirstName, v -> { GuardianItem g = guardian(); if (g != null) g.setFirstName(v); });
        FormBindings.onTextChanged(etLastName, v -> { GuardianItem g = guardian(); if (g != null) g.setLastName(v); });
        FormBindings.onTextChanged(etAdditionalName, v -> { GuardianItem g = guardian(); if (g != null) g.setAdditionalName(v); });
        FormBindings.onTextChanged(etGuardianEmail, v -> { GuardianItem g = guardian(); if (g != null) g.setEmail(v); });
        FormBindings.onTextChanged(etPhoneNoHome, v -> { GuardianItem g = guardian(); if (g != null) g.setHomePhone(v); });
        FormBindings.onTextChanged(etPhoneNoBusiness, v -> { GuardianItem g = guardian(); if (g != null) g.setBusinessPhone(v); });
        FormBindings.onTextChanged(etPhoneNo, v -> { GuardianItem g = guardian(); if (g != null) g.setPhoneNo(v); });
    }

    /**
     * Returns null when no view model is set or the holder is empty. Every text watcher and
     * bindGuardian check for that.
     */
    private GuardianItem guardian() {
        return mGuardianDetailVM == null ? null : mGuardianDetailVM.getCurrentGuardian().get();
    }

    public View.OnClickListener getListener() { return mListener; }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
        // Six views share the listener, including the guardian type field, which has no text
        // watcher.
        FormBindings.setClick(listener, btnPrevious, btnNext, etGuardianType, tvSaveGuardian, tvAddMoreGuardian, tvUpdateGuardian);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != 27) return false;
        // Detaches from the previous model first, so a replaced model can no longer redraw this
        // form.
        if (mGuardianDetailVM != null) mGuardianDetailVM.getCurrentGuardian().removeOnPropertyChangedCallback(guardianChanged);
        mGuardianDetailVM = (GuardianDetailViewModel) variable;
        if (mGuardianDetailVM != null) {
            mGuardianDetailVM.getCurrentGuardian().addOnPropertyChangedCallback(guardianChanged);
            // Hints are applied only if the config is present now. A config that arrives later is
            // not picked up here.
            GuardianFieldConfig config = mGuardianDetailVM.getFieldConfig().get();
            if (config != null) {
                hint(tilGuardianType, config.guardianType());
                hint(tilFirstName, config.firstName());
                hint(tilLastName, config.lastName());
                hint(tilAdditionalName, config.additionalName());
                hint(tilGuardianEmail, config.email());
                hint(tilPhoneNoHome, config.homePhone());
                hint(tilPhoneNoBusiness, config.businessPhone());
                hint(tilPhoneNo, config.phoneNo());
            }
        }
        // Also runs when the new variable is null. In that case guardian() returns null and the
        // fields keep their current text.
        bindGuardian();
        return true;
    }

    private static void hint(TextInputLayout layout, GuardianFieldConfig.Field field) {
        // A missing field or a null label leaves the layout's existing hint in place instead of
        // clearing it.
        if (field != null && field.label() != null) layout.setHint(field.label());
    }

    private void bindGuardian() {
        GuardianItem g = guardian();
        if (g == null) return;
        String typeName = g.guardianType();
        // mGuardianDetailVM is non-null here because guardian() returned an item.
        GuardianFieldConfig config = mGuardianDetailVM.getFieldConfig().get();
        // Translates the stored type code to a display name. If the guardian's type equals an
        // option's code(), that option's displayName() is shown. With no match, no options or no
        // config, the raw value is shown.
        if (typeName != null && config != null && config.guardianType() != null && config.guardianType().options() != null) {
            for (GuardianFieldConfig.TypeOption option : config.guardianType().options()) {
                // Codes are compared with equals, so the match is exact and case-sensitive.
                if (typeName.equals(option.code())) typeName = option.displayName();
            }
        }
        FormBindings.setText(etGuardianType, typeName);
        FormBindings.setText(etFirstName, g.firstName());
        FormBindings.setText(etLastName, g.lastName());
        FormBindings.setText(etAdditionalName, g.additionalName());
        FormBindings.setText(etGuardianEmail, g.email());
        FormBindings.setText(etPhoneNoHome, g.homePhone());
        FormBindings.setText(etPhoneNoBusiness, g.businessPhone());
        FormBindings.setText(etPhoneNo, g.phoneNo());
        Integer flag = g.emergencyFlag();
        // Only an emergency flag of exactly 1 checks the box. Null, 0 or any other number leaves
        // it unchecked.
        checkEmergencyContact.setChecked(flag != null && flag == 1);
    }
}
