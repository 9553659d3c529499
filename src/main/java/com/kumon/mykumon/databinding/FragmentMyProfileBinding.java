package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.profile.MyProfileViewModel;

public class FragmentMyProfileBinding extends BaseBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final View freeTrial;
    @NonNull public final TextView tvHead;
    @NonNull public final TextView tvParentName;
    @NonNull public final EditText edtEmailValue;
    @NonNull public final TextView tvMobileValue;
    @NonNull public final TextView tvSocialMediaValue;
    @NonNull public final TextView tvAddressValue;
    @NonNull public final RecyclerView rlEnrollmentDocument;
    @Nullable protected MyProfileViewModel mViewModel;

    public FragmentMyProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
        rlEnrollmentDocument.setLayoutManager(new LinearLayoutManager(root.getContext()));
        invalidateAll();
    }

    public void setViewModel(@Nullable MyProfileViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 70) {
            setViewModel((MyProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
