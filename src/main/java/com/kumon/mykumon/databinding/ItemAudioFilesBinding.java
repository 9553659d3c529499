package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/item_audio_files: a track row. */
public class ItemAudioFilesBinding extends ViewDataBinding {
    @NonNull public final TextView tvAudioName;
    @NonNull public final TextView tvDuration;
    @NonNull public final ProgressBar pbDownload;
    @NonNull public final ImageView ivAction;
    private long mDirtyFlags = -1;

    public ItemAudioFilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvAudioName = root.findViewById(R.id.tvAudioName);
        tvDuration = root.findViewById(R.id.tvDuration);
        pbDownload = root.findViewById(R.id.pbDownload);
        ivAction = root.findViewById(R.id.ivAction);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemAudioFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAudioFilesBinding>inflateInternal(inflater, R.layout.item_audio_files, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioFilesBinding bind(@NonNull View view) {
        return (ItemAudioFilesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_audio_files);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
