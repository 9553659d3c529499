package com.project.kumon.common.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class CommonDialogBinding extends BaseBinding {
    public CommonDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
