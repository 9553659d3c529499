package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.FormWebViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_form_webview:
 * variable mViewModel (BR id 37). */
public class FragmentFormWebviewBinding extends ViewDataBinding {
    private static final int BR_VIEW_MODEL = 37;

    @NonNull public final ImageView imvBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final WebView webView;
    @Nullable protected FormWebViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentFormWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imvBack = root.findViewById(R.id.imvBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentFormWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentFormWebviewBinding>inflateInternal(inflater, R.layout.fragment_form_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFormWebviewBinding bind(@NonNull View view) {
        return (FragmentFormWebviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form_webview);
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
            setViewModel((FormWebViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FormWebViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable public FormWebViewModel getViewModel() {
        return mViewModel;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
