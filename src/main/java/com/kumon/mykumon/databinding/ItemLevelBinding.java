package com.kumon.mykumon.databinding;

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

public class ItemLevelBinding extends BaseBinding {
    @NonNull public final RadioButton rbLevel;
    @NonNull public final TextView tvSubject;
    @NonNull public final TextView tvLevel;

    public ItemLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        rbLevel = root.findViewById(R.id.rbLevel);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvLevel = root.findViewById(R.id.tvLevel);
        invalidateAll();
    }

    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLevelBinding bind(@NonNull View view) {
        return (ItemLevelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_level);
    }
}
