package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/list_item_dashboard_items. */
public class ListItemDashboardItemsBinding extends ViewDataBinding {
    @NonNull public final ImageView imvIcon;
    @NonNull public final TextView tvName;
    @NonNull public final ImageView imvLock;
    private long mDirtyFlags = -1;

    public ListItemDashboardItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imvIcon = root.findViewById(R.id.imvIcon);
        tvName = root.findViewById(R.id.tvName);
        imvLock = root.findViewById(R.id.imvLock);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ListItemDashboardItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemDashboardItemsBinding>inflateInternal(inflater, R.layout.list_item_dashboard_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemDashboardItemsBinding bind(@NonNull View view) {
        return (ListItemDashboardItemsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_dashboard_items);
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
