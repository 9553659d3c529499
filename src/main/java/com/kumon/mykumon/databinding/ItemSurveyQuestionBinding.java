/*
 * Wraps a survey question row's root view with no fields, forwarding both arguments to
 * BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemSurveyQuestionBinding extends BaseBinding {
    public ItemSurveyQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
