/*
 * Wraps the root view of a worksheet PDF screen with no view fields, passing the component and
 * root straight to BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWorksheetPdfOpenerBinding extends BaseBinding {
    public FragmentWorksheetPdfOpenerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
