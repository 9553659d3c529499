/*
 * Binds the personal-details step of student registration to a PersonalDetailViewModel by direct
 * calls rather than through dirty bits. Watchers on the five free-text fields copy edits into the
 * PersonalData held by the view model. Date of birth, gender, grade level and advance month are
 * display-only fields. Taps on those four fields and on the next and previous buttons go to the
 * listener passed to setListener. setVariable moves a property callback from the old view model's
 * data holder to the new one, applies hints from the form config, and calls bindValues; the
 * callback also calls bindValues whenever the holder reports a change.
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
import com.melrorix.kumon.student.data.model.FormField;
import com.melrorix.kumon.student.data.model.Option;
import com.melrorix.kumon.student.data.model.PersonalData;
import com.melrorix.kumon.student.data.model.PersonalFormConfig;
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal.PersonalDetailViewModel;
import java.util.List;

public class FragmentPersonalDetailBinding extends BaseBinding {
    public final LinearLayout llFieldContainer;
    public final EditText etFirstName, etLastName, etAdditionalName, etDOB, etGender, etSchoolName,
            etGradeLevel, etGradeAdvancedMonth, etSchoolGrade;
    public final TextInputLayout tilFirstName, tilLastName, tilAdditionalName, tilDOB, tilGender, tilSchoolName,
            tilGradeLevel, tilGradeAdvanceMonth, tilSchoolGrade;
    public final Button btnNext, btnPrevious;
    private View.OnClickListener mListener;
    private PersonalDetailViewModel mPersonalDetailViewModel;

    /**
     * A single shared instance, so setVariable can detach exactly the callback it attached. It
     * refreshes the text of every bound field on any property change of the data holder.
     */
    private final Observable.OnPropertyChangedCallback dataChanged = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) { bindValues(); }
    };

    public FragmentPersonalDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llFieldContainer = root.findViewById(R.id.llFieldContainer);
        etFirstName = root.findViewById(R.id.etFirstName);
        etLastName = root.findViewById(R.id.etLastName);
        etAdditionalName = root.findViewById(R.id.etAdditionalName);
        etDOB = root.findViewById(R.id.etDOB);
        etGender = root.findViewById(R.id.etGender);
        etSchoolName = root.findViewById(R.id.etSchoolName);
        etGradeLevel = root.findViewById(R.id.etGradeLevel);
        etGradeAdvancedMonth = root.findViewById(R.id.etGradeAdvancedMonth);
        etSchoolGrade = root.findViewById(R.id.etSchoolGrade);
        tilFirstName = root.findViewById(R.id.tilFirstName);
        tilLastName = root.findViewById(R.id.tilLastName);
        tilAdditionalName = root.findViewById(R.id.tilAdditionalName);
        tilDOB = root.findViewById(R.id.tilDOB);
        tilGender = root.findViewById(R.id.tilGender);
        tilSchoolName = root.findViewById(R.id.tilSchoolName);
        tilGradeLevel = root.findViewById(R.id.tilGradeLevel);
        tilGradeAdvanceMonth = root.findViewById(R.id.tilGradeAdvanceMonth);
        tilSchoolGrade = root.findViewById(R.id.tilSchoolGrade);
        btnNext = root.findViewById(R.id.btnNext);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        // Each watcher looks up the data on every edit. Edits made before a view model is set, or
        // while its holder is empty, are dropped.
        FormBindings.onTextChanged(etFirstName, v -> { PersonalData d = data(); if (d != null) d.setFirstName(v); });
        FormBindings.onTextChanged(etLastName, v -> { PersonalData d = data(); if (d != null) d.setLastName(v); });
        FormBindings.onTextChanged(etAdditionalName, v -> { PersonalData d = data(); if (d != null) d.setAdditionalName(v); });
        FormBindings.onTextChanged(etSchoolName, v -> { PersonalData d = data(); if (d != null) d.setSchoolName(v); });
        FormBindings.onTextChanged(etSchoolGrade, v -> { PersonalData d = data(); if (d != null) d.setSchoolGrade(v); });
    }

    private PersonalData data() {
        // Returns null when there is no view model or its holder is empty. bindValues relies on a
        // non-null result meaning the view model is set.
        return mPersonalDetailViewModel == null ? null : mPersonalDetailViewModel.getPersonalData().get();
    }

    public View.OnClickListener getListener() { return mListener; }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
        // The same listener serves the four picker-style fields and both buttons, so it must tell
        // them apart by view.
        FormBindings.setClick(listener, etDOB, etGender, etGradeLevel, etGradeAdvancedMonth, btnNext, btnPrevious);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != 41) return false;
        // Detaching first stops a replaced view model's data changes from rewriting this form's
        // fields.
        if (mPersonalDetailViewModel != null) mPersonalDetailViewModel.getPersonalData().removeOnPropertyChangedCallback(dataChanged);
        mPersonalDetailViewModel = (PersonalDetailViewModel) variable;
        if (mPersonalDetailViewModel != null) {
            mPersonalDetailViewModel.getPersonalData().addOnPropertyChangedCallback(dataChanged);
            // Hints come from the config as it is at this moment. A later config change does not
            // relabel the layouts.
            bindLabels(mPersonalDetailViewModel.getFormConfig().get());
            PersonalData d = data();
            // Date of birth is written only here, because bindValues does not write etDOB.
            if (d != null) FormBindings.setText(etDOB, d.getDateOfBirth());
        }
        // Passing null detaches the callback and leaves every field with its previous text,
        // because bindValues returns early.
        bindValues();
        return true;
    }

    private void bindLabels(PersonalFormConfig config) {
        if (config == null) return;
        hint(tilFirstName, config.getFirstName());
        hint(tilLastName, config.getLastName());
        hint(tilAdditionalName, config.getAdditionalName());
        hint(tilDOB, config.getDateOfBirth());
        hint(tilGender, config.getGender());
        hint(tilSchoolName, config.getSchoolName());
        hint(tilGradeLevel, config.getGradeLevel());
        hint(tilGradeAdvanceMonth, config.getGradeAdvanceMonth());
        hint(tilSchoolGrade, config.getSchoolGrade());
    }

    private static void hint(TextInputLayout layout, FormField field) {
        // A missing field or label leaves the layout's existing hint in place.
        if (field != null && field.getLabel() != null) layout.setHint(field.getLabel());
    }

    /**
     * Maps a stored option value to its display label. Example: an option with value "M" and label
     * "Male" turns "M" into "Male". An unmatched value, a null value, or a field without options
     * passes through unchanged.
     */
    private static String label(FormField field, String value) {
        if (field == null || field.getOptions() == null || value == null) return value;
        List<Option> options = field.getOptions();
        for (Option option : options) if (value.equals(option.getValue())) return option.getLabel();
        return value;
    }

    private void bindValues() {
        PersonalData d = data();
        if (d == null) return;
        PersonalFormConfig config = mPersonalDetailViewModel.getFormConfig().get();
        FormBindings.setText(etFirstName, d.getFirstName());
        FormBindings.setText(etLastName, d.getLastName());
        FormBindings.setText(etAdditionalName, d.getAdditionalName());
        FormBindings.setText(etSchoolName, d.getSchoolName());
        FormBindings.setText(etSchoolGrade, d.getSchoolGrade());
        // Gender and the two grade fields show option labels rather than raw values whenever the
        // config lists options for them.
        FormBindings.setText(etGender, label(config == null ? null : config.getGender(), d.getGender()));
        FormBindings.setText(etGradeLevel, label(config == null ? null : config.getGradeLevel(), d.getGradeLevel()));
        FormBindings.setText(etGradeAdvancedMonth, label(config == null ? null : config.getGradeAdvanceMonth(), d.getGradeAdvanceMonth()));
    }
}
