/*
 * Holds the views of a center-search screen and forwards taps on the proceed button to a
 * CenterRequestViewModel received through setVariable. The constructor looks up the search field,
 * cancel icon, results list, empty-state views and button, and wraps the included toolbar in its
 * own binding. No binding pass reads the stored view model, so it matters only when the button is
 * tapped.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterRequestViewModel;

public class FragmentCenterRequestBinding extends BaseBinding {
    private static final int BR_VM_CENTER_REQ_VM = 9;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final EditText etSearch;
    public final ImageView ivCancelSearch;
    public final RecyclerView recycleCenters;
    public final ImageView ivEmptyScreen;
    public final TextView tvEmptyMessage;
    public final Button btnProceed;
    protected CenterRequestViewModel mVmCenterReqVM;

    public FragmentCenterRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        etSearch = root.findViewById(R.id.etSearch);
        ivCancelSearch = root.findViewById(R.id.ivCancelSearch);
        recycleCenters = root.findViewById(R.id.recycleCenters);
        ivEmptyScreen = root.findViewById(R.id.ivEmptyScreen);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        btnProceed = root.findViewById(R.id.btnProceed);
        // The listener reads the field when the tap happens, so a view model set after
        // construction is still used. Taps before one is set do nothing.
        btnProceed.setOnClickListener(v -> {
            if (mVmCenterReqVM != null) mVmCenterReqVM.checkIfSelectedCenterRemoved();
        });
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the stored view model as it was.
        if (variableId != BR_VM_CENTER_REQ_VM) return false;
        mVmCenterReqVM = (CenterRequestViewModel) variable;
        return true;
    }
}
