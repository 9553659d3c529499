/*
 * Looks up the profile screen's toolbar, text fields and enrollment-document list from an inflated
 * root, and gives the list a layout manager. It binds no values or listeners itself, so whatever
 * the exposed views show is set from outside.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentMyProfileBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructor;
    public final View freeTrial;
    public final TextView tvHead;
    public final TextView tvParentName;
    public final EditText edtEmailValue;
    public final TextView tvMobileValue;
    public final TextView tvSocialMediaValue;
    public final TextView tvAddressValue;
    public final RecyclerView rlEnrollmentDocument;

    public FragmentMyProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        freeTrial = root.findViewById(R.id.freeTrial);
        tvHead = root.findViewById(R.id.tvHead);
        tvParentName = root.findViewById(R.id.tvParentName);
        edtEmailValue = root.findViewById(R.id.edtEmailValue);
        tvMobileValue = root.findViewById(R.id.tvMobileValue);
        tvSocialMediaValue = root.findViewById(R.id.tvSocialMediaValue);
        tvAddressValue = root.findViewById(R.id.tvAddressValue);
        rlEnrollmentDocument = root.findViewById(R.id.rlEnrollmentDocument);
        // A LinearLayoutManager built from just a context stacks items vertically, so the list can
        // lay out as soon as it has an adapter.
        rlEnrollmentDocument.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Accepts id 70 by returning true but keeps no value. Every other id returns false.
        return variableId == 70;
    }
}
