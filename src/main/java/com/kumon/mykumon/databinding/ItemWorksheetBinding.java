/*
 * Wraps a worksheet row's root view with no fields, forwarding the component and root to
 * BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemWorksheetBinding extends BaseBinding {
    public ItemWorksheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
