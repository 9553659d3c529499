package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutAudioErrorBinding extends BaseBinding {
    public LayoutAudioErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
