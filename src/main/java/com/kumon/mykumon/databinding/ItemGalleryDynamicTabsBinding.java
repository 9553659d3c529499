/*
 * Wraps a gallery tab item's root view with no fields, forwarding the component and root to
 * BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemGalleryDynamicTabsBinding extends BaseBinding {
    public ItemGalleryDynamicTabsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
