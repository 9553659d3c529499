package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/item_kc_applicationform. */
public class ItemKcApplicationformBinding extends ViewDataBinding {
    @NonNull public final TextView tvCenterName;
    @NonNull public final TextView tvApplicationStatus;
    @NonNull public final TextView tvTCPDF;
    @NonNull public final TextView tvApplicationFormPDF;
    private long mDirtyFlags = -1;

    public ItemKcApplicationformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvApplicationStatus = root.findViewById(R.id.tvApplicationStatus);
        tvTCPDF = root.findViewById(R.id.tvTCPDF);
        tvApplicationFormPDF = root.findViewById(R.id.tvApplicationFormPDF);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemKcApplicationformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemKcApplicationformBinding>inflateInternal(inflater, R.layout.item_kc_applicationform, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcApplicationformBinding bind(@NonNull View view) {
        return (ItemKcApplicationformBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_kc_applicationform);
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
