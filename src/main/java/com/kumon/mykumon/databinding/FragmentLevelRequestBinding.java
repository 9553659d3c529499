/*
 * Holds the views of a level-selection screen and wires its proceed button to a
 * LevelRequestViewModel. setVariable with id 34 stores the model, marks bit 1 and requests a
 * rebind. executeBindings then replaces the button's click listener.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel;
import com.kumon.mykumon.R;

public class FragmentLevelRequestBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructor;
    public final RecyclerView recycleLevels;
    public final TextView tvEmptyMessage;
    public final ImageView imvEmptyScreen;
    public final Button btnProceed;
    protected LevelRequestViewModel mViewModel;

    public FragmentLevelRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructor));
        // The toolbar comes from the static bind call and is registered as a contained binding of
        // this one.
        setContainedBinding(toolbarInstructor);
        recycleLevels = root.findViewById(R.id.recycleLevels);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        btnProceed = root.findViewById(R.id.btnProceed);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != 34) return false;
        mViewModel = (LevelRequestViewModel) variable;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
        return true;
    }

    @Override protected void executeBindings() {
        // The flags are cleared without being checked, so each pass rebinds the button whichever
        // bit was set.
        synchronized (this) { mDirtyFlags = 0; }
        final LevelRequestViewModel viewModel = mViewModel;
        // Copying the model into a final local lets the lambda keep the model current at bind
        // time. A null model removes the listener.
        btnProceed.setOnClickListener(viewModel == null ? null : v -> viewModel.requestLevel());
    }
}
