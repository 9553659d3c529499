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

public class ItemCenterRequestAddAccountBinding extends BaseBinding {
    public final RadioButton rbCenter;
    public final TextView tvCenterName;
    public final TextView tvCenterAddress;

    public ItemCenterRequestAddAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rbCenter = root.findViewById(R.id.rbCenter);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvCenterAddress = root.findViewById(R.id.tvCenterAddress);
        invalidateAll();
    }

    public static ItemCenterRequestAddAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCenterRequestAddAccountBinding>inflateInternal(inflater, R.layout.item_center_request_add_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCenterRequestAddAccountBinding bind(View view) {
        return (ItemCenterRequestAddAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_center_request_add_account);
    }
}
