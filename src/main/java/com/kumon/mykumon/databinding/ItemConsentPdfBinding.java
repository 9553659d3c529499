/*
 * Wraps a consent PDF row's root view, adding no fields beyond BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemConsentPdfBinding extends BaseBinding {
    public ItemConsentPdfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
