/*
 * Binds a back image, a title text and a web view from an already inflated root, after BaseBinding
 * has received the component and root.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentWebViewCommonBinding extends BaseBinding {
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final WebView webView;

    public FragmentWebViewCommonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups happen once in the constructor; a missing id leaves that field null for good.
        btnBack = root.findViewById(R.id.btnBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
    }
}
