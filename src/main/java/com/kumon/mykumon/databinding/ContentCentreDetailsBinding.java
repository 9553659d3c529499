/*
 * Root-only binding that keeps all of BaseBinding's defaults and exposes no child views.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ContentCentreDetailsBinding extends BaseBinding {
    public ContentCentreDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
