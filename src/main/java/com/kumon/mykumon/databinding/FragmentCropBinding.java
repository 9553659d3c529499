/*
 * Connects a crop screen's button to a CropViewModel through the base class's dirty-flag cycle.
 * setVariable stores the model and marks bit 2, then a later executeBindings reattaches the
 * button's click handler for that model.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.accountListing.CropViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

public class FragmentCropBinding extends BaseBinding {
    public static final int BR_CROP_VIEW_MODEL = 15;

    public final CropImageView imCrop;
    public final Button btnCrop;
    protected CropViewModel mCropViewModel;

    public FragmentCropBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imCrop = root.findViewById(R.id.imCrop);
        btnCrop = root.findViewById(R.id.btnCrop);
    }

    @Override public void invalidateAll() {
        // Assigning 2 rather than or-ing leaves only bit 2 set, the one bit executeBindings
        // checks, so a full invalidation reruns the click binding.
        synchronized (this) { mDirtyFlags = 2L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR_CROP_VIEW_MODEL) return false;
        mCropViewModel = (CropViewModel) variable;
        // Or-ing keeps any bits that are still pending while marking the view model as changed.
        synchronized (this) { mDirtyFlags |= 2L; }
        requestRebind();
        return true;
    }

    @Override protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setVariable that races this pass
        // marks its bit for the next pass and is not lost.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        final CropViewModel cropViewModel = mCropViewModel;
        if ((dirtyFlags & 2L) != 0) {
            // A null view model clears the listener, so the button stops reacting until a model is
            // set again.
            btnCrop.setOnClickListener(cropViewModel == null ? null : v -> cropViewModel.onCropClick());
        }
    }
}
