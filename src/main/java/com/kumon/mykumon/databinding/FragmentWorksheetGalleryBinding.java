package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWorksheetGalleryBinding extends BaseBinding {
    public FragmentWorksheetGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
