package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentSubjectCopyBinding extends BaseBinding {
    public FragmentSubjectCopyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
