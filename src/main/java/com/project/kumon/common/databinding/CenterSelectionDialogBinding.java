package com.project.kumon.common.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class CenterSelectionDialogBinding extends BaseBinding {
    @NonNull public final ImageView ivClose;
    @NonNull public final RecyclerView rlCenter;

    public CenterSelectionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ivClose = root.findViewById(R.id.ivClose);
        rlCenter = root.findViewById(R.id.rlCenter);
        invalidateAll();
    }
}
