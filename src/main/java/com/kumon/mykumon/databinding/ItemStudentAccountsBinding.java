package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/item_student_accounts. */
public class ItemStudentAccountsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivPhoto;
    @NonNull public final TextView tvStudentName;
    @NonNull public final TextView tvCenterName;
    @NonNull public final TextView tvStatus;
    private long mDirtyFlags = -1;

    public ItemStudentAccountsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivPhoto = root.findViewById(R.id.ivPhoto);
        tvStudentName = root.findViewById(R.id.tvStudentName);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvStatus = root.findViewById(R.id.tvStatus);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemStudentAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemStudentAccountsBinding>inflateInternal(inflater, R.layout.item_student_accounts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudentAccountsBinding bind(@NonNull View view) {
        return (ItemStudentAccountsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_student_accounts);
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
