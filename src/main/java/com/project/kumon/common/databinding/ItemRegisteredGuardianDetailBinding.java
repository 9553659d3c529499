package com.project.kumon.common.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemRegisteredGuardianDetailBinding extends BaseBinding {
    public ItemRegisteredGuardianDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
