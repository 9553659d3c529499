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

/** Hand-written in the shape the data binding compiler generates for layout/dialog_ekc_terms_and_condition. */
public class DialogEkcTermsAndConditionBinding extends ViewDataBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final WebView webView;
    @NonNull public final Button btnAccept;
    @NonNull public final Button btnDecline;
    private long mDirtyFlags = -1;

    public DialogEkcTermsAndConditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
        btnAccept = root.findViewById(R.id.btnAccept);
        btnDecline = root.findViewById(R.id.btnDecline);
        root.setTag(null);
        setRootTag(root);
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

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
