package com.project.kumon.common.databinding;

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

/** Hand-written in the shape the data binding compiler generates for layout/item_enrollment_student. */
public class ItemEnrollmentStudentBinding extends ViewDataBinding {
    @NonNull public final TextView tvStudentName;
    @NonNull public final ImageView iVA;
    @NonNull public final ImageView iVC;
    private long mDirtyFlags = -1;

    public ItemEnrollmentStudentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvStudentName = root.findViewById(R.id.tvStudentName);
        iVA = root.findViewById(R.id.iVA);
        iVC = root.findViewById(R.id.iVC);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemEnrollmentStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemEnrollmentStudentBinding>inflateInternal(inflater, R.layout.item_enrollment_student, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEnrollmentStudentBinding bind(@NonNull View view) {
        return (ItemEnrollmentStudentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_enrollment_student);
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
