/*
 * Minimal binding around a root view that inherits BaseBinding's empty variable handling and
 * execution.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogCropBinding extends BaseBinding {
    public DialogCropBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
