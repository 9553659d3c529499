/*
 * Holds references to a back icon, a title and a web view for a form screen, with no content
 * bound.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentFormWebviewBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 37;

    public final ImageView imvBack;
    public final TextView tvTitle;
    public final WebView webView;

    public FragmentFormWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imvBack = root.findViewById(R.id.imvBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Id 37 is accepted and ignored, so callers see success while nothing is stored.
        return variableId == BR_VIEW_MODEL;
    }
}
