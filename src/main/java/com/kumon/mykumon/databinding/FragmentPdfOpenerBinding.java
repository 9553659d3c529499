/*
 * Wraps an inflated PDF-opener root in the base binding, without looking up views or binding any
 * variables.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentPdfOpenerBinding extends BaseBinding {
    public FragmentPdfOpenerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
