/*
 * Holds just the root view. setVariable returns false for every id, so callers cannot attach data.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogWorksheetWebviewBinding extends BaseBinding {
    public DialogWorksheetWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
