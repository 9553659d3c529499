/*
 * Binds one level choice row: a RadioButton plus subject and level labels, found once from the row
 * root. A static factory inflates item_level with the default component.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemLevelBinding extends BaseBinding {
    public final RadioButton rbLevel;
    public final TextView tvSubject;
    public final TextView tvLevel;

    public ItemLevelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rbLevel = root.findViewById(R.id.rbLevel);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvLevel = root.findViewById(R.id.tvLevel);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller, such as a
     * RecyclerView, adds the view later; with true the view is added to root immediately.
     */
    public static ItemLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
