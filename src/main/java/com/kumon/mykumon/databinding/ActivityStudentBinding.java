/*
 * View binding for the activity_student layout. It looks up its views once and nests a
 * ToolbarInstructorBinding for the toolbar. The nested binding is registered as contained and gets
 * the same lifecycle owner. It counts toward pending bindings and runs each time this binding
 * executes.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.kumon.mykumon.R;

public class ActivityStudentBinding extends BaseBinding {
    public final Button btnSkipTutorial;
    public final LinearLayout instructorBottomBar;
    public final FrameLayout loadingView;
    public final ToolbarInstructorBinding toolbarInstructor;
    public final FrameLayout tutorialOverlay;

    public ActivityStudentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnSkipTutorial = root.findViewById(R.id.btnSkipTutorial);
        instructorBottomBar = root.findViewById(R.id.instructorBottomBar);
        loadingView = root.findViewById(R.id.loadingView);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        setContainedBinding(toolbarInstructor);
        tutorialOverlay = root.findViewById(R.id.tutorialOverlay);
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own dirty flags are checked first; only when they are clear does the
            // answer depend on the toolbar binding.
            if (mDirtyFlags != 0) return true;
        }
        return toolbarInstructor.hasPendingBindings();
    }

    @Override public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInstructor.setLifecycleOwner(lifecycleOwner);
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(toolbarInstructor);
    }

    public static ActivityStudentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no binding component. Layout params from a parent are
        // therefore not applied, and the caller must attach the root, for example with
        // setContentView.
        return new ActivityStudentBinding(null, inflater.inflate(R.layout.activity_student, null, false));
    }
}
