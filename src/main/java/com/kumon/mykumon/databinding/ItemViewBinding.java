/*
 * Wraps a generic row's root view, adding no fields beyond BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemViewBinding extends BaseBinding {
    public ItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
