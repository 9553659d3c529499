package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterRequestViewModel;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_center_request:
 * variable vmCenterReqVM (BR id 9); the proceed button calls checkIfSelectedCenterRemoved().
 */
public class FragmentCenterRequestBinding extends ViewDataBinding {
    private static final int BR_VM_CENTER_REQ_VM = 9;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final EditText etSearch;
    @NonNull public final ImageView ivCancelSearch;
    @NonNull public final RecyclerView recycleCenters;
    @NonNull public final ImageView ivEmptyScreen;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final Button btnProceed;
    @Nullable protected CenterRequestViewModel mVmCenterReqVM;
    private long mDirtyFlags = -1;

    public FragmentCenterRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        etSearch = root.findViewById(R.id.etSearch);
        ivCancelSearch = root.findViewById(R.id.ivCancelSearch);
        recycleCenters = root.findViewById(R.id.recycleCenters);
        ivEmptyScreen = root.findViewById(R.id.ivEmptyScreen);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        btnProceed = root.findViewById(R.id.btnProceed);
        btnProceed.setOnClickListener(v -> {
            if (mVmCenterReqVM != null) mVmCenterReqVM.checkIfSelectedCenterRemoved();
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCenterRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCenterRequestBinding>inflateInternal(inflater, R.layout.fragment_center_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCenterRequestBinding bind(@NonNull View view) {
        return (FragmentCenterRequestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_center_request);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VM_CENTER_REQ_VM) {
            setVmCenterReqVM((CenterRequestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVmCenterReqVM(@Nullable CenterRequestViewModel vmCenterReqVM) {
        mVmCenterReqVM = vmCenterReqVM;
    }

    @Nullable public CenterRequestViewModel getVmCenterReqVM() {
        return mVmCenterReqVM;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
