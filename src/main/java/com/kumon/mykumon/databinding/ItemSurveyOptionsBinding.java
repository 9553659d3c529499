/*
 * Wraps a survey option row's root view, adding no fields beyond BaseBinding.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemSurveyOptionsBinding extends BaseBinding {
    public ItemSurveyOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
