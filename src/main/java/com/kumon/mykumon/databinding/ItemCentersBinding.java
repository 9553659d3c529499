/*
 * Wraps a centers row's root view, declaring no fields and forwarding both arguments to
 * BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemCentersBinding extends BaseBinding {
    public ItemCentersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
