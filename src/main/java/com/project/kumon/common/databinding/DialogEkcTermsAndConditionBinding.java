package com.project.kumon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class DialogEkcTermsAndConditionBinding extends BaseBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final WebView webView;
    @NonNull public final Button btnAccept;
    @NonNull public final Button btnDecline;

    public DialogEkcTermsAndConditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
        btnAccept = root.findViewById(R.id.btnAccept);
        btnDecline = root.findViewById(R.id.btnDecline);
        invalidateAll();
    }

    @NonNull
    public static DialogEkcTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogEkcTermsAndConditionBinding>inflateInternal(inflater, R.layout.dialog_ekc_terms_and_condition, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEkcTermsAndConditionBinding bind(@NonNull View view) {
        return (DialogEkcTermsAndConditionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ekc_terms_and_condition);
    }
}
