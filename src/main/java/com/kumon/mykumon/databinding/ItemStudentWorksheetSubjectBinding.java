/*
 * Wraps a student worksheet subject row's root view, holding no fields and passing both arguments
 * to BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemStudentWorksheetSubjectBinding extends BaseBinding {
    public ItemStudentWorksheetSubjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
