/*
 * Binds one answer book row with a code label and a title label, looked up once from the row root.
 * A static factory inflates list_item_answer_book with the default component.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ListItemAnswerBookBinding extends BaseBinding {
    public final TextView tvCode;
    public final TextView tvTitle;

    public ListItemAnswerBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCode = root.findViewById(R.id.tvCode);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    /**
     * The inflated view is added to root only when attachToRoot is true, and the binding is
     * returned typed as this class.
     */
    public static ListItemAnswerBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemAnswerBookBinding>inflateInternal(inflater, R.layout.list_item_answer_book, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
