/*
 * Binds one center choice row: a RadioButton plus name and address labels, looked up from the row
 * root. A static factory inflates item_center_request with the default component.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemCenterRequestBinding extends BaseBinding {
    public final RadioButton rbCenter;
    public final TextView tvCenterName;
    public final TextView tvCenterAddress;

    public ItemCenterRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rbCenter = root.findViewById(R.id.rbCenter);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvCenterAddress = root.findViewById(R.id.tvCenterAddress);
    }

    /**
     * Passing attachToRoot as false, as list adapters usually do, lets root supply layout
     * parameters without adding the view to it; true adds it immediately.
     */
    public static ItemCenterRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCenterRequestBinding>inflateInternal(inflater, R.layout.item_center_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
