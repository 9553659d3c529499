package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/app_dropdown_spinner_item. */
public class AppDropdownSpinnerItemBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;

    public AppDropdownSpinnerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AppDropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AppDropdownSpinnerItemBinding>inflateInternal(inflater, R.layout.app_dropdown_spinner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppDropdownSpinnerItemBinding bind(@NonNull View view) {
        return (AppDropdownSpinnerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_dropdown_spinner_item);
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
