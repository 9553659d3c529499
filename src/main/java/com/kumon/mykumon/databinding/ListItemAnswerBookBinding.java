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

public class ListItemAnswerBookBinding extends BaseBinding {
    @NonNull public final TextView tvCode;
    @NonNull public final TextView tvTitle;

    public ListItemAnswerBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvCode = root.findViewById(R.id.tvCode);
        tvTitle = root.findViewById(R.id.tvTitle);
        invalidateAll();
    }

    @NonNull
    public static ListItemAnswerBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemAnswerBookBinding>inflateInternal(inflater, R.layout.list_item_answer_book, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemAnswerBookBinding bind(@NonNull View view) {
        return (ListItemAnswerBookBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_answer_book);
    }
}
