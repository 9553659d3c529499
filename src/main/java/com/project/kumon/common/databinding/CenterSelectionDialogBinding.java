/*
 * View binding for the centre selection dialog, holding its close icon and its list. Both views
 * are looked up by id once in the constructor, so a field is null if the root layout lacks that
 * id.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class CenterSelectionDialogBinding extends BaseBinding {
    public final ImageView ivClose;
    public final RecyclerView rlCenter;

    public CenterSelectionDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivClose = root.findViewById(R.id.ivClose);
        rlCenter = root.findViewById(R.id.rlCenter);
    }
}
