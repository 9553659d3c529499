package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemWorksheetScanListBinding extends BaseBinding {
    public ItemWorksheetScanListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
