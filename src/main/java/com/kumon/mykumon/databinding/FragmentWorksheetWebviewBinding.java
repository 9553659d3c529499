/*
 * Wraps a worksheet web view screen's root, adding no fields beyond what BaseBinding receives.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWorksheetWebviewBinding extends BaseBinding {
    public FragmentWorksheetWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
