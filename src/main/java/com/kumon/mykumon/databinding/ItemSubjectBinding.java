/*
 * Wraps a subject row's root view with no fields, forwarding the component and root to
 * BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemSubjectBinding extends BaseBinding {
    public ItemSubjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
