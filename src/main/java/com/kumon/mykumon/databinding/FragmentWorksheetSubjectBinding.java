/*
 * Wraps a worksheet subject root view, holding no fields and forwarding both arguments to
 * BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWorksheetSubjectBinding extends BaseBinding {
    public FragmentWorksheetSubjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
