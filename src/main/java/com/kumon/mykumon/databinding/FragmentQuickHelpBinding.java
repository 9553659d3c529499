package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.studentMore.quickHelp.QuickHelpViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_quick_help:
 * variable vmQuickHelp (BR id 71). */
public class FragmentQuickHelpBinding extends ViewDataBinding {
    private static final int BR_VIEW_MODEL = 71;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final WebView myWebView;
    @Nullable protected QuickHelpViewModel mVmQuickHelp;
    private long mDirtyFlags = -1;

    public FragmentQuickHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        myWebView = root.findViewById(R.id.myWebView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentQuickHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentQuickHelpBinding>inflateInternal(inflater, R.layout.fragment_quick_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuickHelpBinding bind(@NonNull View view) {
        return (FragmentQuickHelpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_quick_help);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            mVmQuickHelp = (QuickHelpViewModel) variable;
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
