/*
 * Declares no fields or helpers; the constructor gives BaseBinding its data binding component and
 * root view unchanged.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemStudentSurveyDetailBinding extends BaseBinding {
    public ItemStudentSurveyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
