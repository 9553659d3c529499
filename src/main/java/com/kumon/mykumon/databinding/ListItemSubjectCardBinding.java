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

public class ListItemSubjectCardBinding extends BaseBinding {
    @NonNull public final TextView tvSubjectName;
    @NonNull public final TextView tvLevel;

    public ListItemSubjectCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvSubjectName = root.findViewById(R.id.tvSubjectName);
        tvLevel = root.findViewById(R.id.tvLevel);
        invalidateAll();
    }

    @NonNull
    public static ListItemSubjectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemSubjectCardBinding>inflateInternal(inflater, R.layout.list_item_subject_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSubjectCardBinding bind(@NonNull View view) {
        return (ListItemSubjectCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_subject_card);
    }
}
