/*
 * Binds one audio file row: name and duration labels, a download ProgressBar and an action icon
 * are found once from the row root, and a static factory inflates the row layout.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemAudioFilesBinding extends BaseBinding {
    public final TextView tvAudioName;
    public final TextView tvDuration;
    public final ProgressBar pbDownload;
    public final ImageView ivAction;

    public ItemAudioFilesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvAudioName = root.findViewById(R.id.tvAudioName);
        tvDuration = root.findViewById(R.id.tvDuration);
        pbDownload = root.findViewById(R.id.pbDownload);
        ivAction = root.findViewById(R.id.ivAction);
    }

    /**
     * Inflates R.layout.item_audio_files with the default DataBindingComponent. The new view is
     * added to root only when attachToRoot is true, and the result is returned typed as this
     * class.
     */
    public static ItemAudioFilesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAudioFilesBinding>inflateInternal(inflater, R.layout.item_audio_files, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
