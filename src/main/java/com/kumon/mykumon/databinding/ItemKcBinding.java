/*
 * Binds a row that shows a single form name label. It offers a static inflate for item_kc so an
 * adapter can create rows without naming the layout.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemKcBinding extends BaseBinding {
    public final TextView tvFormName;

    public ItemKcBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvFormName = root.findViewById(R.id.tvFormName);
    }

    /**
     * The default DataBindingComponent is used, and root is attached to only when attachToRoot is
     * true.
     */
    public static ItemKcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemKcBinding>inflateInternal(inflater, R.layout.item_kc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
