package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAudioFilesBinding extends BaseBinding {
    public ItemAudioFilesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
