package com.project.kumon.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written in the shape the data binding compiler generates for layout/dialog_audio_level_note. */
public class DialogAudioLevelNoteBinding extends BaseBinding {
    public DialogAudioLevelNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        invalidateAll();
    }
}
