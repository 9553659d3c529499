/*
 * Exposes a title text, a web view, and accept and decline buttons, all looked up from the root
 * view when the binding is constructed. The static inflate creates an instance from
 * dialog_ekc_terms_and_condition through ViewDataBinding.inflateInternal, using DataBindingUtil's
 * default component.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class DialogEkcTermsAndConditionBinding extends BaseBinding {
    public final TextView tvTitle;
    public final WebView webView;
    public final Button btnAccept;
    public final Button btnDecline;

    public DialogEkcTermsAndConditionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each field is set once here; findViewById gives null for an id the layout lacks, so a
        // field can stay null.
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
        btnAccept = root.findViewById(R.id.btnAccept);
        btnDecline = root.findViewById(R.id.btnDecline);
    }

    public static DialogEkcTermsAndConditionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when false, root only supplies
        // layout parameters.
        return ViewDataBinding.<DialogEkcTermsAndConditionBinding>inflateInternal(inflater, R.layout.dialog_ekc_terms_and_condition, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
