package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.accountListing.CropViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_crop. The layout's
 * crop button calls cropViewModel.onCropClick() (wired in executeBindings, as the layout's onClick
 * expression would be).
 */
public class FragmentCropBinding extends ViewDataBinding {
    /** BR id of the layout variable cropViewModel. */
    public static final int BR_CROP_VIEW_MODEL = 15;

    @NonNull public final CropImageView imCrop;
    @NonNull public final Button btnCrop;
    @Nullable protected CropViewModel mCropViewModel;
    private long mDirtyFlags = -1;

    public FragmentCropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imCrop = root.findViewById(R.id.imCrop);
        btnCrop = root.findViewById(R.id.btnCrop);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCropBinding bind(@NonNull View view) {
        return (FragmentCropBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crop);
    }

    public void setCropViewModel(@Nullable CropViewModel cropViewModel) {
        mCropViewModel = cropViewModel;
        synchronized (this) { mDirtyFlags |= 2L; }
        requestRebind();
    }

    @Nullable
    public CropViewModel getCropViewModel() {
        return mCropViewModel;
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 2L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_CROP_VIEW_MODEL) {
            setCropViewModel((CropViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        final CropViewModel cropViewModel = mCropViewModel;
        if ((dirtyFlags & 2L) != 0) {
            btnCrop.setOnClickListener(cropViewModel == null ? null : v -> cropViewModel.onCropClick());
        }
    }
}
