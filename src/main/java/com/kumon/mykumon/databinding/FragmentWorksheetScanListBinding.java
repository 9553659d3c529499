package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWorksheetScanListBinding extends BaseBinding {
    public FragmentWorksheetScanListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
