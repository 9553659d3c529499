package com.kumon.mykumon.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentTermsConditionBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 74;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final WebView webView;
    @Nullable protected Object mTermsViewModel;

    public FragmentTermsConditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        webView = root.findViewById(R.id.webView);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            mTermsViewModel = variable;
            return true;
        }
        return false;
    }
}
