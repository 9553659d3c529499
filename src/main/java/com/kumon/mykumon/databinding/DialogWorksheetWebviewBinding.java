package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogWorksheetWebviewBinding extends BaseBinding {
    public DialogWorksheetWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
