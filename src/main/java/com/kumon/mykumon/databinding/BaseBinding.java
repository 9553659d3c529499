/*
 * Shared ViewDataBinding base that tracks changes in a single dirty-flag word and binds nothing by
 * default. Subclasses override setVariable, onFieldChange and executeBindings to add variables and
 * observed fields.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll call then sets it, to 1 here or
     * to a subclass's own full mask.
     */
    protected long mDirtyFlags = -1;

    protected BaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0);
    }

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // The tag left by inflation is cleared before setRootTag links the root view to this
        // binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
