package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_dynamic. */
public class FragmentDynamicBinding extends BaseBinding {
    public FragmentDynamicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
