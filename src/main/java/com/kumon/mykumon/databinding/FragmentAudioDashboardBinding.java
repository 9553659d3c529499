package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentAudioDashboardBinding extends BaseBinding {
    public FragmentAudioDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
