package com.project.kumon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemCenterRequestAddAccountBinding extends BaseBinding {
    @NonNull public final RadioButton rbCenter;
    @NonNull public final TextView tvCenterName;
    @NonNull public final TextView tvCenterAddress;

    public ItemCenterRequestAddAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        rbCenter = root.findViewById(R.id.rbCenter);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvCenterAddress = root.findViewById(R.id.tvCenterAddress);
        invalidateAll();
    }

    @NonNull
    public static ItemCenterRequestAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCenterRequestAddAccountBinding>inflateInternal(inflater, R.layout.item_center_request_add_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCenterRequestAddAccountBinding bind(@NonNull View view) {
        return (ItemCenterRequestAddAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_center_request_add_account);
    }
}
