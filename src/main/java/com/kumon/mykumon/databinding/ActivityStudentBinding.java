package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/activity_student. */
public class ActivityStudentBinding extends ViewDataBinding {
    @NonNull public final Button btnSkipTutorial;
    @NonNull public final LinearLayout instructorBottomBar;
    @NonNull public final FrameLayout loadingView;
    @NonNull public final FragmentContainerView navHostFragment;
    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final FrameLayout tutorialOverlay;
    private long mDirtyFlags = -1;

    public ActivityStudentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnSkipTutorial = root.findViewById(R.id.btnSkipTutorial);
        instructorBottomBar = root.findViewById(R.id.instructorBottomBar);
        loadingView = root.findViewById(R.id.loadingView);
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        setContainedBinding(toolbarInstructor);
        tutorialOverlay = root.findViewById(R.id.tutorialOverlay);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        toolbarInstructor.invalidateAll();
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return toolbarInstructor.hasPendingBindings();
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInstructor.setLifecycleOwner(lifecycleOwner);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(toolbarInstructor);
    }

    @NonNull
    public static ActivityStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_student, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudentBinding bind(@NonNull View view) {
        return new ActivityStudentBinding(null, view);
    }
}
