/*
 * Holds direct references to the views of a toolbar layout so callers reach the back and right
 * icons, the two title texts and the root container without repeated lookups. The constructor
 * looks up each child by id once from the given root. A child missing from the layout leaves its
 * field null.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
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
        // The root itself is the container, so this cast throws ClassCastException if the layout's
        // root view is not a ConstraintLayout.
        toolbarContainer = (ConstraintLayout) root;
        tvRightTitle = root.findViewById(R.id.tvRightTitle);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    /**
     * Wraps a view that is already inflated and passes no DataBindingComponent, so the view must
     * be this toolbar's root.
     */
    public static ToolbarInstructorBinding bind(View view) {
        return new ToolbarInstructorBinding(null, view);
    }
}
