/*
 * Binds a terms screen made of a nested toolbar binding and a WebView, both resolved from the root
 * view when the binding is built.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentTermsConditionBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 74;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final WebView webView;

    public FragmentTermsConditionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        webView = root.findViewById(R.id.webView);
    }

    /**
     * Accepts only the id held in BR_VIEW_MODEL (74) and returns false otherwise, keeping no
     * reference to the passed value.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return variableId == BR_VIEW_MODEL;
    }
}
