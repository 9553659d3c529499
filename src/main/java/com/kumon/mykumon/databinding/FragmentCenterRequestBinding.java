package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterRequestViewModel;

public class FragmentCenterRequestBinding extends BaseBinding {
    private static final int BR_VM_CENTER_REQ_VM = 9;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final EditText etSearch;
    @NonNull public final ImageView ivCancelSearch;
    @NonNull public final RecyclerView recycleCenters;
    @NonNull public final ImageView ivEmptyScreen;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final Button btnProceed;
    @Nullable protected CenterRequestViewModel mVmCenterReqVM;

    public FragmentCenterRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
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
        invalidateAll();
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
}
