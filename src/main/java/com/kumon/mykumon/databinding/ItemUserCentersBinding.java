/*
 * Wraps a user centers row's root view with no fields, forwarding both arguments to BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemUserCentersBinding extends BaseBinding {
    public ItemUserCentersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
