/*
 * Wraps only the root view. Every variable is rejected, and executing bindings just clears the
 * dirty flags.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogAddWorksheetBinding extends BaseBinding {
    public DialogAddWorksheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
