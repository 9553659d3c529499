package com.project.kumon.common.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogQrCodeBinding extends BaseBinding {
    public DialogQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
