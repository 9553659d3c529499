package com.project.kumon.common.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutPopupOnBaordStudentListBinding extends BaseBinding {
    public LayoutPopupOnBaordStudentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
