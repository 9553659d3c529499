package com.project.kumon.common.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogFullScreenImageBinding extends BaseBinding {
    public DialogFullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
