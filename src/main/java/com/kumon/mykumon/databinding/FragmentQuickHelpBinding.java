/*
 * Looks up the quick-help toolbar and WebView from an inflated root. This binding loads nothing
 * into the WebView and sets no values.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentQuickHelpBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 71;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final WebView myWebView;

    public FragmentQuickHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        myWebView = root.findViewById(R.id.myWebView);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Accepts id 71 by returning true but stores no value.
        return variableId == BR_VIEW_MODEL;
    }
}
