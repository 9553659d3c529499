/*
 * Plain root-view binding that declares no views, variables or observed fields beyond what
 * BaseBinding provides.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentAttemptDynamicTabBinding extends BaseBinding {
    public FragmentAttemptDynamicTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
