/*
 * No view fields here; the sole constructor passes the component and root view through to
 * BaseBinding.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemFilterBinding extends BaseBinding {
    public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
