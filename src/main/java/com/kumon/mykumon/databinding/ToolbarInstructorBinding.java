package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class ToolbarInstructorBinding extends BaseBinding {
    public final ImageView imvBack;
    public final ImageView imvRight;
    public final ConstraintLayout toolbarContainer;
    public final TextView tvRightTitle;
    public final TextView tvTitle;

    public ToolbarInstructorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imvBack = root.findViewById(R.id.imvBack);
        imvRight = root.findViewById(R.id.imvRight);
        toolbarContainer = (ConstraintLayout) root;
        tvRightTitle = root.findViewById(R.id.tvRightTitle);
        tvTitle = root.findViewById(R.id.tvTitle);
        invalidateAll();
    }

    public static ToolbarInstructorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.toolbar_instructor, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ToolbarInstructorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarInstructorBinding bind(View view) {
        return new ToolbarInstructorBinding(null, view);
    }
}
