package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written in the shape the data binding compiler generates for layout/empty_view_audios. */
public class EmptyViewAudiosBinding extends BaseBinding {
    public EmptyViewAudiosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
