/*
 * Wraps a guardian detail row's root view, adding no fields beyond BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemGuardianDetailBinding extends BaseBinding {
    public ItemGuardianDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
