/*
 * Binding that only wraps its root view; it adds no view fields or variables to BaseBinding's
 * default behaviour.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class AppDropdownSpinnerItemBinding extends BaseBinding {
    public AppDropdownSpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
