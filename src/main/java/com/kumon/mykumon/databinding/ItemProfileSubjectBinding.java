/*
 * Wraps a profile subject row's root view, adding no fields beyond BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemProfileSubjectBinding extends BaseBinding {
    public ItemProfileSubjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
