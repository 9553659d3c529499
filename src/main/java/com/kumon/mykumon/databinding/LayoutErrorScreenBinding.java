/*
 * Wraps an error screen's root view with no fields, forwarding both arguments to BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutErrorScreenBinding extends BaseBinding {
    public LayoutErrorScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
