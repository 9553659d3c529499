package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentGuardianDetailBinding extends BaseBinding {
    public FragmentGuardianDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
