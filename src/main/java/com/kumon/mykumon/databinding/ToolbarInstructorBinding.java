package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/toolbar_instructor. */
public class ToolbarInstructorBinding extends ViewDataBinding {
    @NonNull public final ImageView imvBack;
    @NonNull public final ImageView imvRight;
    @NonNull public final ConstraintLayout toolbarContainer;
    @NonNull public final TextView tvRightTitle;
    @NonNull public final TextView tvTitle;
    private long mDirtyFlags = -1;

    public ToolbarInstructorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imvBack = root.findViewById(R.id.imvBack);
        imvRight = root.findViewById(R.id.imvRight);
        // the root; an <include android:id> renames it, so it is taken as the root itself
        toolbarContainer = (ConstraintLayout) root;
        tvRightTitle = root.findViewById(R.id.tvRightTitle);
        tvTitle = root.findViewById(R.id.tvTitle);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @NonNull
    public static ToolbarInstructorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.toolbar_instructor, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ToolbarInstructorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarInstructorBinding bind(@NonNull View view) {
        return new ToolbarInstructorBinding(null, view);
    }
}
