/*
 * Wraps an accounts row's root view with no fields, forwarding both arguments to BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAccountsBinding extends BaseBinding {
    public ItemAccountsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
