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

public class ItemKcApplicationformBinding extends BaseBinding {
    @NonNull public final TextView tvCenterName;
    @NonNull public final TextView tvApplicationStatus;
    @NonNull public final TextView tvTCPDF;
    @NonNull public final TextView tvApplicationFormPDF;

    public ItemKcApplicationformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvApplicationStatus = root.findViewById(R.id.tvApplicationStatus);
        tvTCPDF = root.findViewById(R.id.tvTCPDF);
        tvApplicationFormPDF = root.findViewById(R.id.tvApplicationFormPDF);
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
}
