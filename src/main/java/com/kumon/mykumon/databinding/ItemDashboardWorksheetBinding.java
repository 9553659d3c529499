/*
 * Wraps a dashboard worksheet row's root view, holding no fields and passing both arguments to
 * BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemDashboardWorksheetBinding extends BaseBinding {
    public ItemDashboardWorksheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
