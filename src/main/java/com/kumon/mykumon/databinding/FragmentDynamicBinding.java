/*
 * Wraps a layout root in the shared base binding, keeping no references to child views.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDynamicBinding extends BaseBinding {
    public FragmentDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
