/*
 * Binding with no fields of its own; pending-binding checks and execution follow BaseBinding
 * unchanged.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class EmptyViewAudiosBinding extends BaseBinding {
    public EmptyViewAudiosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
