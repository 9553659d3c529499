package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written in the shape the data binding compiler generates for layout/app_dropdown_spinner_item. */
public class AppDropdownSpinnerItemBinding extends BaseBinding {
    public AppDropdownSpinnerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
