/*
 * Wraps a survey title row's root view, holding no fields and passing both arguments on.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemSurveyTitleBinding extends BaseBinding {
    public ItemSurveyTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
