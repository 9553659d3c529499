/*
 * Shows a read-only summary of a registration from a StudentDetailViewModel, split into six
 * collapsible sections. Six observable expand flags each control the visibility of one section
 * body. One shared callback is attached to all six flags when a view model is set and detached
 * when it is replaced, and any flag change reruns bindSections. The registration content is copied
 * into the nested personal and address bindings and the centre text once per setVariable call. No
 * observer is attached to the registration, so a later value appears only after setVariable runs
 * again. The section headers and the cancel and submit buttons share one click listener.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.data.model.AddressValues;
import com.melrorix.kumon.student.data.model.PersonalData;
import com.melrorix.kumon.student.data.model.RegistrationData;
import com.melrorix.kumon.student.ui.modules.studentDetail.StudentDetailViewModel;

public class FragmentStudentSummaryBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructor;
    public final TextView tvStudentName;
    public final TextView tvPersonalDetail, tvCentreDetail, tvAddressDetail, tvGuardianDetail, tvConsentDetail,
            tvSurveyDetail, tvCentreValue;
    public final StudentContentPersonalDetailsBinding llPersonalDetail;
    public final StudentContentAddressDetailsBinding llAddressDetail;
    public final RecyclerView rcGuardianDetails, rcConsentDetails, rcSurveyDetails;
    public final View llSubmit;
    public final Button btnCancel, btnSubmit;
    private View.OnClickListener mClickListener;
    private StudentDetailViewModel mStudentDetailVM;

    /**
     * One instance serves all six flags, so observeExpand can remove exactly what it added.
     */
    private final Observable.OnPropertyChangedCallback expandChanged = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) { bindSections(); }
    };

    public FragmentStudentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        tvStudentName = root.findViewById(R.id.tvStudentName);
        tvPersonalDetail = root.findViewById(R.id.tvPersonalDetail);
        tvCentreDetail = root.findViewById(R.id.tvCentreDetail);
        tvAddressDetail = root.findViewById(R.id.tvAddressDetail);
        tvGuardianDetail = root.findViewById(R.id.tvGuardianDetail);
        tvConsentDetail = root.findViewById(R.id.tvConsentDetail);
        tvSurveyDetail = root.findViewById(R.id.tvSurveyDetail);
        tvCentreValue = root.findViewById(R.id.tvCentreValue);
        // Nested bindings built over the included layouts. bindRegistration fills their named text
        // views.
        llPersonalDetail = new StudentContentPersonalDetailsBinding(bindingComponent, root.findViewById(R.id.llPersonalDetail));
        llAddressDetail = new StudentContentAddressDetailsBinding(bindingComponent, root.findViewById(R.id.llAddressDetail));
        rcGuardianDetails = root.findViewById(R.id.rcGuardianDetails);
        rcConsentDetails = root.findViewById(R.id.rcConsentDetails);
        rcSurveyDetails = root.findViewById(R.id.rcSurveyDetails);
        llSubmit = root.findViewById(R.id.llSubmit);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public View.OnClickListener getClickListener() { return mClickListener; }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        // The listener receives taps on all six section headers and both buttons, so it must tell
        // them apart by view.
        FormBindings.setClick(listener, tvPersonalDetail, tvCentreDetail, tvGuardianDetail, tvAddressDetail,
                tvConsentDetail, tvSurveyDetail, btnCancel, btnSubmit);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != 50) return false;
        // Detaching from the old flags first stops the previous view model from toggling this
        // screen's sections.
        if (mStudentDetailVM != null) observeExpand(mStudentDetailVM, false);
        mStudentDetailVM = (StudentDetailViewModel) variable;
        if (mStudentDetailVM != null) observeExpand(mStudentDetailVM, true);
        // Sections are shown from the current flags first, then the content is filled. With a null
        // view model, both steps do nothing.
        bindSections();
        bindRegistration();
        return true;
    }

    private void observeExpand(StudentDetailViewModel vm, boolean add) {
        // This list must match the flags read by bindSections. A flag missing here would still be
        // read at bind time, but changes to it would not redraw its section.
        Observable[] flags = { vm.getExpandPersonalDetail(), vm.getExpandCentreDetail(), vm.getExpandAddressDetail(),
                vm.getExpandRegisteredGuardianDetail(), vm.getExpandRegistrationConsentDetail(),
                vm.getExpandRegistrationSurveyDetail() };
        for (Observable flag : flags) {
            if (add) flag.addOnPropertyChangedCallback(expandChanged);
            else flag.removeOnPropertyChangedCallback(expandChanged);
        }
    }

    private void bindSections() {
        StudentDetailViewModel vm = mStudentDetailVM;
        if (vm == null) return;
        FormBindings.setVisible(llPersonalDetail.getRoot(), vm.getExpandPersonalDetail().get());
        // The centre section body is the single tvCentreValue text view, not a container.
        FormBindings.setVisible(tvCentreValue, vm.getExpandCentreDetail().get());
        FormBindings.setVisible(llAddressDetail.getRoot(), vm.getExpandAddressDetail().get());
        FormBindings.setVisible(rcGuardianDetails, vm.getExpandRegisteredGuardianDetail().get());
        FormBindings.setVisible(rcConsentDetails, vm.getExpandRegistrationConsentDetail().get());
        FormBindings.setVisible(rcSurveyDetails, vm.getExpandRegistrationSurveyDetail().get());
    }

    private void bindRegistration() {
        RegistrationData registration = mStudentDetailVM == null ? null : mStudentDetailVM.getRegistration().getValue();
        // With no registration value yet, all summary views keep their previous text.
        if (registration == null) return;
        PersonalData p = registration.getStudentDetails();
        if (p != null) {
            llPersonalDetail.tvFirstNameValue.setText(p.getFirstName());
            llPersonalDetail.tvLastNameValue.setText(p.getLastName());
            llPersonalDetail.tvAdditionalNameValue.setText(p.getAdditionalName());
            llPersonalDetail.tvDOBValue.setText(p.getDateOfBirth());
            // Gender, grade level and advance month are shown as stored, without mapping option
            // values to labels.
            llPersonalDetail.tvGenderValue.setText(p.getGender());
            llPersonalDetail.tvSchoolNameValue.setText(p.getSchoolName());
            llPersonalDetail.tvGradeLevelValue.setText(p.getGradeLevel());
            llPersonalDetail.tvAdvanceMonthValue.setText(p.getGradeAdvanceMonth());
            llPersonalDetail.tvSchoolGradeValue.setText(p.getSchoolGrade());
        }
        AddressValues a = registration.getAddress();
        // The address section is filled from getAddress() whenever a registration exists, whether
        // or not student details were present.
        llAddressDetail.tvCountryValue.setText(a.getCountry());
        llAddressDetail.tvZipCodeValue.setText(a.getZipCode());
        llAddressDetail.tvStateValue.setText(a.getStateCode());
        llAddressDetail.tvCityValue.setText(a.getCityLabel());
        llAddressDetail.tvAddress1Value.setText(a.getAddress1());
        llAddressDetail.tvAddress2Value.setText(a.getAddress2());
        llAddressDetail.tvAddress3Value.setText(a.getAddress3());
        tvCentreValue.setText(registration.getCentre());
    }
}
