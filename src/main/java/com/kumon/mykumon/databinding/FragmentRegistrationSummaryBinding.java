/*
 * Shows the summary of one registration request from a RegistrationSummaryViewModel: status label,
 * student name, centre, and a delete button whose caption depends on the status. setVariable
 * stores the view model and invalidates. setLifecycleOwner then observes the view model's
 * registration LiveData, and each new value triggers another invalidate. The view model must be
 * set before the lifecycle owner, because the observer is attached only if a view model already
 * exists.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.data.model.PersonalData;
import com.melrorix.kumon.student.data.model.RegistrationData;
import com.melrorix.kumon.student.data.model.RequestStatus;
import com.melrorix.kumon.student.ui.modules.registrationSummary.RegistrationSummaryViewModel;

public class FragmentRegistrationSummaryBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructor;
    public final TextView tvRequestStatus, tvSummaryStudent, tvSummaryCentre, tvViewAllDetails;
    public final Button btnDelete;
    private View.OnClickListener mClickListener;
    private RegistrationSummaryViewModel mRejectedSummaryVM;

    public FragmentRegistrationSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        tvRequestStatus = root.findViewById(R.id.tvRequestStatus);
        tvSummaryStudent = root.findViewById(R.id.tvSummaryStudent);
        tvSummaryCentre = root.findViewById(R.id.tvSummaryCentre);
        tvViewAllDetails = root.findViewById(R.id.tvViewAllDetails);
        btnDelete = root.findViewById(R.id.btnDelete);
    }

    public View.OnClickListener getClickListener() { return mClickListener; }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        // The delete button and the view-all-details text share this one listener.
        FormBindings.setClick(listener, btnDelete, tvViewAllDetails);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != 43) return false;
        mRejectedSummaryVM = (RegistrationSummaryViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (lifecycleOwner != null && mRejectedSummaryVM != null) {
            // Each call with a non-null owner adds another observer on the current view model.
            // Replacing the view model later does not move this observer.
            mRejectedSummaryVM.getRegistrationData().observe(lifecycleOwner, data -> invalidateAll());
        }
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        RegistrationData data = mRejectedSummaryVM == null ? null : mRejectedSummaryVM.getRegistrationData().getValue();
        // Without data, the views keep their previous text.
        if (data == null) return;
        RequestStatus status = data.getRequestStatus();
        tvRequestStatus.setText(status == null ? null : status.getLabel());
        PersonalData student = data.getStudentDetails();
        tvSummaryStudent.setText(student == null ? null : student.getFirstName() + " " + student.getLastName());
        tvSummaryCentre.setText(data.getCentre());
        // Status code 1 shows the cancel-request caption. A code of 2, a null code, or no status
        // at all shows the delete caption.
        boolean pending = status != null && status.getStatus() != null && status.getStatus() == 1;
        btnDelete.setText(pending ? R.string.cancel_request_button : R.string.reg_delete);
    }
}
