package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.EKCApplicationFormViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_ekc_applicationform:
 * variable ekcFormVm (BR id 18) and clickListener, which the submit button calls. */
public class FragmentEkcApplicationformBinding extends ViewDataBinding {
    private static final int BR_VIEW_MODEL = 18;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final TextView tvStudentName;
    @NonNull public final TextView tvCenterName;
    @NonNull public final EditText etGuardianName;
    @NonNull public final EditText etPhone;
    @NonNull public final EditText etEmail;
    @NonNull public final CheckBox checkTerms;
    @NonNull public final TextView tvTermsConditionLink;
    @NonNull public final Button btnSubmit;
    @Nullable protected EKCApplicationFormViewModel mViewModel;
    @Nullable protected View.OnClickListener mClickListener;
    private long mDirtyFlags = -1;

    public FragmentEkcApplicationformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        tvStudentName = root.findViewById(R.id.tvStudentName);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        etGuardianName = root.findViewById(R.id.etGuardianName);
        etPhone = root.findViewById(R.id.etPhone);
        etEmail = root.findViewById(R.id.etEmail);
        checkTerms = root.findViewById(R.id.checkTerms);
        tvTermsConditionLink = root.findViewById(R.id.tvTermsConditionLink);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClick(v);
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentEkcApplicationformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentEkcApplicationformBinding>inflateInternal(inflater, R.layout.fragment_ekc_applicationform, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEkcApplicationformBinding bind(@NonNull View view) {
        return (FragmentEkcApplicationformBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ekc_applicationform);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            setViewModel((EKCApplicationFormViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EKCApplicationFormViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable public EKCApplicationFormViewModel getViewModel() {
        return mViewModel;
    }

    /** The layout's clickListener variable. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Nullable public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
