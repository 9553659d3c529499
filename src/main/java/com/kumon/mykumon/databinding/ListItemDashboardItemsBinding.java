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

public class ListItemDashboardItemsBinding extends BaseBinding {
    @NonNull public final ImageView imvIcon;
    @NonNull public final TextView tvName;
    @NonNull public final ImageView imvLock;

    public ListItemDashboardItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        imvIcon = root.findViewById(R.id.imvIcon);
        tvName = root.findViewById(R.id.tvName);
        imvLock = root.findViewById(R.id.imvLock);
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
}
