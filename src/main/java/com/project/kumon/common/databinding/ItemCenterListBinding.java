/*
 * Row binding that exposes a radio button and a name text found in the root view. The static
 * inflate creates the row from item_center_list through ViewDataBinding.inflateInternal, using the
 * default binding component.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemCenterListBinding extends BaseBinding {
    public final RadioButton rbCenter;
    public final TextView tvCenterName;

    public ItemCenterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rbCenter = root.findViewById(R.id.rbCenter);
        tvCenterName = root.findViewById(R.id.tvCenterName);
    }

    public static ItemCenterListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return ViewDataBinding.<ItemCenterListBinding>inflateInternal(inflater, R.layout.item_center_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
