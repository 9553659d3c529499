package com.project.kumon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/center_selection_dialog. */
public class CenterSelectionDialogBinding extends ViewDataBinding {
    @NonNull public final ImageView ivClose;
    @NonNull public final RecyclerView rlCenter;
    private long mDirtyFlags = -1;

    public CenterSelectionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        rlCenter = root.findViewById(R.id.rlCenter);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CenterSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CenterSelectionDialogBinding>inflateInternal(inflater, R.layout.center_selection_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CenterSelectionDialogBinding bind(@NonNull View view) {
        return (CenterSelectionDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.center_selection_dialog);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
