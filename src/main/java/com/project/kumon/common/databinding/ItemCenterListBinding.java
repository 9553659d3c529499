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

public class ItemCenterListBinding extends BaseBinding {
    @NonNull public final RadioButton rbCenter;
    @NonNull public final TextView tvCenterName;

    public ItemCenterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        rbCenter = root.findViewById(R.id.rbCenter);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        invalidateAll();
    }

    @NonNull
    public static ItemCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCenterListBinding>inflateInternal(inflater, R.layout.item_center_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCenterListBinding bind(@NonNull View view) {
        return (ItemCenterListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_center_list);
    }
}
