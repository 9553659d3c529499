package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWorksheetBinding extends BaseBinding {
    public FragmentWorksheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
