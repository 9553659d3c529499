package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_subject_copy:
 * the level heading, the search field, the track list, and the included empty and error views. */
public class FragmentSubjectCopyBinding extends ViewDataBinding {
    @NonNull public final TextView tvLevelName;
    @NonNull public final EditText etSearch;
    @NonNull public final RecyclerView rvAudio;
    @NonNull public final EmptyViewAudiosBinding emptyView;
    @NonNull public final LayoutAudioErrorBinding errorView;
    private long mDirtyFlags = -1;

    public FragmentSubjectCopyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvLevelName = root.findViewById(R.id.tvLevelName);
        etSearch = root.findViewById(R.id.etSearch);
        rvAudio = root.findViewById(R.id.rvAudio);
        emptyView = new EmptyViewAudiosBinding(bindingComponent, root.findViewById(R.id.emptyView));
        errorView = new LayoutAudioErrorBinding(bindingComponent, root.findViewById(R.id.errorView));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSubjectCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSubjectCopyBinding>inflateInternal(inflater, R.layout.fragment_subject_copy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubjectCopyBinding bind(@NonNull View view) {
        return (FragmentSubjectCopyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_subject_copy);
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
