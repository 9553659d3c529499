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

public class ItemKcBinding extends BaseBinding {
    @NonNull public final TextView tvFormName;

    public ItemKcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvFormName = root.findViewById(R.id.tvFormName);
        invalidateAll();
    }

    @NonNull
    public static ItemKcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemKcBinding>inflateInternal(inflater, R.layout.item_kc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcBinding bind(@NonNull View view) {
        return (ItemKcBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_kc);
    }
}
