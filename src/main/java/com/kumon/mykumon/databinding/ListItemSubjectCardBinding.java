/*
 * Binds one subject card row with a subject name label and a level label, both found once from the
 * row root. A static factory inflates list_item_subject_card using the default
 * DataBindingComponent.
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

public class ListItemSubjectCardBinding extends BaseBinding {
    public final TextView tvSubjectName;
    public final TextView tvLevel;

    public ListItemSubjectCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSubjectName = root.findViewById(R.id.tvSubjectName);
        tvLevel = root.findViewById(R.id.tvLevel);
    }

    /**
     * The view is attached to root only when attachToRoot is true, and the result comes back typed
     * as this class.
     */
    public static ListItemSubjectCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemSubjectCardBinding>inflateInternal(inflater, R.layout.list_item_subject_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
