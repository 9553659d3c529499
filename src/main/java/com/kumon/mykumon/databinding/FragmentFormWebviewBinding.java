package com.kumon.mykumon.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.FormWebViewModel;

public class FragmentFormWebviewBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 37;

    @NonNull public final ImageView imvBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final WebView webView;
    @Nullable protected FormWebViewModel mViewModel;

    public FragmentFormWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        imvBack = root.findViewById(R.id.imvBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
        invalidateAll();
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
}
