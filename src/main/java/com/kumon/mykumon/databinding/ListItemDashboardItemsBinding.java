/*
 * Binds one dashboard item row: an icon image, a name label and a lock image, each resolved once
 * from the row root. The static inflate builds the row from list_item_dashboard_items with the
 * default component.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ListItemDashboardItemsBinding extends BaseBinding {
    public final ImageView imvIcon;
    public final TextView tvName;
    public final ImageView imvLock;

    public ListItemDashboardItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imvIcon = root.findViewById(R.id.imvIcon);
        tvName = root.findViewById(R.id.tvName);
        imvLock = root.findViewById(R.id.imvLock);
    }

    /**
     * When attachToRoot is false, root only provides layout parameters and the caller must add the
     * view; when true the view is attached at once.
     */
    public static ListItemDashboardItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemDashboardItemsBinding>inflateInternal(inflater, R.layout.list_item_dashboard_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
