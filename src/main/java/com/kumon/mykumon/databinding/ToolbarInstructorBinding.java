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
import com.kumon.mykumon.R;

public class ToolbarInstructorBinding extends BaseBinding {
    @NonNull public final ImageView imvBack;
    @NonNull public final ImageView imvRight;
    @NonNull public final ConstraintLayout toolbarContainer;
    @NonNull public final TextView tvRightTitle;
    @NonNull public final TextView tvTitle;

    public ToolbarInstructorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        imvBack = root.findViewById(R.id.imvBack);
        imvRight = root.findViewById(R.id.imvRight);
        toolbarContainer = (ConstraintLayout) root;
        tvRightTitle = root.findViewById(R.id.tvRightTitle);
        tvTitle = root.findViewById(R.id.tvTitle);
        invalidateAll();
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
