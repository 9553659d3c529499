package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.profile.MyProfileViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_my_profile. */
public class FragmentMyProfileBinding extends ViewDataBinding {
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
    private long mDirtyFlags = -1;

    public FragmentMyProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        freeTrial = root.findViewById(R.id.freeTrial);
        tvHead = root.findViewById(R.id.tvHead);
        tvParentName = root.findViewById(R.id.tvParentName);
        edtEmailValue = root.findViewById(R.id.edtEmailValue);
        tvMobileValue = root.findViewById(R.id.tvMobileValue);
        tvSocialMediaValue = root.findViewById(R.id.tvSocialMediaValue);
        tvAddressValue = root.findViewById(R.id.tvAddressValue);
        rlEnrollmentDocument = root.findViewById(R.id.rlEnrollmentDocument);
        // app:layoutManager of the layout
        rlEnrollmentDocument.setLayoutManager(new LinearLayoutManager(root.getContext()));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyProfileBinding bind(@NonNull View view) {
        return (FragmentMyProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_profile);
    }

    public void setViewModel(@Nullable MyProfileViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    /** BR id 70 is the screen's view model. */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 70) {
            setViewModel((MyProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
