/*
 * Binds the address form to an AddressDetailViewModel. The view model's config supplies field
 * hints once, at the moment the view model is set. Its AddressValues object is written by text
 * watchers as the user types, and bindValues reads it back into every field. bindValues runs when
 * the view model is set and whenever the field holding the AddressValues reports a change through
 * valuesChanged. Clicks on btnPrevious, btnNext and the state and city fields go to one handler
 * set through setHandler.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import com.google.android.material.textfield.TextInputLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.data.model.AddressConfig;
import com.melrorix.kumon.student.data.model.AddressField;
import com.melrorix.kumon.student.data.model.AddressValues;
import com.melrorix.kumon.student.data.model.NamedCode;
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.address.AddressDetailViewModel;

public class FragmentAddressDetailBinding extends BaseBinding {
    public final LinearLayout llAddress;
    public final EditText etStudentCountry, etZipCode, etStudentState, etStudentCity, etAddress1, etAddress2,
            etAddress3, etStudentCityName;
    public final TextInputLayout tilStudentCountry, tilZipCode, tilStudentState, tilStudentCity, tilAddress1,
            tilAddress2, tilAddress3, tilStudentCityName;
    public final Button btnNext, btnPrevious;
    private View.OnClickListener mHandler;
    private AddressDetailViewModel mAddressDetailVM;

    /**
     * Registered on the view model's values field, so any change that field reports redraws the
     * whole form.
     */
    private final Observable.OnPropertyChangedCallback valuesChanged = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) { bindValues(); }
    };

    public FragmentAddressDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llAddress = root.findViewById(R.id.llAddress);
        etStudentCountry = root.findViewById(R.id.etStudentCountry);
        etZipCode = root.findViewById(R.id.etZipCode);
        etStudentState = root.findViewById(R.id.etStudentState);
        etStudentCity = root.findViewById(R.id.etStudentCity);
        etAddress1 = root.findViewById(R.id.etAddress1);
        etAddress2 = root.findViewById(R.id.etAddress2);
        etAddress3 = root.findViewById(R.id.etAddress3);
        etStudentCityName = root.findViewById(R.id.etStudentCityName);
        tilStudentCountry = root.findViewById(R.id.tilStudentCountry);
        tilZipCode = root.findViewById(R.id.tilZipCode);
        tilStudentState = root.findViewById(R.id.tilStudentState);
        tilStudentCity = root.findViewById(R.id.tilStudentCity);
        tilAddress1 = root.findViewById(R.id.tilAddress1);
        tilAddress2 = root.findViewById(R.id.tilAddress2);
        tilAddress3 = root.findViewById(R.id.tilAddress3);
        tilStudentCityName = root.findViewById(R.id.tilStudentCityName);
        btnNext = root.findViewById(R.id.btnNext);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        // Each watcher writes one typed value into the current AddressValues. Nothing is written
        // while there is no view model or values object. Country and state have no watcher, so
        // they change only through the model.
        FormBindings.onTextChanged(etZipCode, v -> { AddressValues a = values(); if (a != null) a.setZipCode(v); });
        FormBindings.onTextChanged(etStudentCity, v -> { AddressValues a = values(); if (a != null) a.setCityLabel(v); });
        FormBindings.onTextChanged(etAddress1, v -> { AddressValues a = values(); if (a != null) a.setAddress1(v); });
        FormBindings.onTextChanged(etAddress2, v -> { AddressValues a = values(); if (a != null) a.setAddress2(v); });
        FormBindings.onTextChanged(etAddress3, v -> { AddressValues a = values(); if (a != null) a.setAddress3(v); });
        FormBindings.onTextChanged(etStudentCityName, v -> { AddressValues a = values(); if (a != null) a.setCityName(v); });
    }

    /**
     * Returns null when no view model is set or when it holds no values object; every caller
     * treats null as nothing to do.
     */
    private AddressValues values() {
        return mAddressDetailVM == null ? null : mAddressDetailVM.getAudAddressDetailValues().get();
    }

    public View.OnClickListener getHandler() { return mHandler; }

    public void setHandler(View.OnClickListener handler) {
        mHandler = handler;
        // The one listener is shared by both buttons and the state and city fields; null views are
        // skipped.
        FormBindings.setClick(handler, btnPrevious, btnNext, etStudentState, etStudentCity);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Any id other than 4 is refused. The callback moves from the old view model's values
        // field to the new one, so an earlier view model no longer redraws this form.
        if (variableId != 4) return false;
        if (mAddressDetailVM != null) mAddressDetailVM.getAudAddressDetailValues().removeOnPropertyChangedCallback(valuesChanged);
        mAddressDetailVM = (AddressDetailViewModel) variable;
        if (mAddressDetailVM != null) {
            mAddressDetailVM.getAudAddressDetailValues().addOnPropertyChangedCallback(valuesChanged);
            AddressConfig config = mAddressDetailVM.getAudAddressConfigData().get();
            // Hints are read only here, so config changes after setVariable do not update them. A
            // missing config leaves every hint as laid out.
            if (config != null) {
                hint(tilStudentCountry, config.getCountry());
                hint(tilZipCode, config.getZipCode());
                hint(tilStudentState, config.getState());
                hint(tilStudentCity, config.getCity());
                hint(tilAddress1, config.getAddress1());
                hint(tilAddress2, config.getAddress2());
                hint(tilAddress3, config.getAddress3());
                hint(tilStudentCityName, config.getCityName());
            }
        }
        bindValues();
        return true;
    }

    private static void hint(TextInputLayout layout, AddressField field) {
        // A null field or label keeps the layout's current hint.
        if (field != null && field.getLabel() != null) layout.setHint(field.getLabel());
    }

    private void bindValues() {
        AddressValues a = values();
        if (a == null) return;
        // The stored state code is shown as its option's name when the config lists that code. For
        // example, code "NSW" with an option coded "NSW" and named "New South Wales" displays the
        // name. An unmatched code is shown as it is.
        String stateName = a.getStateCode();
        AddressConfig config = mAddressDetailVM.getAudAddressConfigData().get();
        if (stateName != null && config != null && config.getState() != null && config.getState().getOptions() != null) {
            for (NamedCode option : config.getState().getOptions()) {
                if (stateName.equals(option.getCode())) stateName = option.getName();
            }
        }
        // setText skips unchanged text, so redrawing after a watcher's own write does not re-fire
        // that watcher. Null values show as empty.
        FormBindings.setText(etStudentCountry, a.getCountry());
        FormBindings.setText(etZipCode, a.getZipCode());
        FormBindings.setText(etStudentState, stateName);
        FormBindings.setText(etStudentCity, a.getCityLabel());
        FormBindings.setText(etAddress1, a.getAddress1());
        FormBindings.setText(etAddress2, a.getAddress2());
        FormBindings.setText(etAddress3, a.getAddress3());
        FormBindings.setText(etStudentCityName, a.getCityName());
    }
}
