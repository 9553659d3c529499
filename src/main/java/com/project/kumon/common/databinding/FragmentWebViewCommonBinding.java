package com.project.kumon.common.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentWebViewCommonBinding extends BaseBinding {
    @NonNull public final ImageView btnBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final WebView webView;

    public FragmentWebViewCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        btnBack = root.findViewById(R.id.btnBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
        invalidateAll();
    }
}
