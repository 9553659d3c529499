/*
 * Binding for the audio level note dialog; it declares no view fields of its own and only passes
 * its arguments to BaseBinding.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogAudioLevelNoteBinding extends BaseBinding {
    public DialogAudioLevelNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
