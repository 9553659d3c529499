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

public class ItemStudentAccountsBinding extends BaseBinding {
    @NonNull public final ImageView ivPhoto;
    @NonNull public final TextView tvStudentName;
    @NonNull public final TextView tvCenterName;
    @NonNull public final TextView tvStatus;

    public ItemStudentAccountsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ivPhoto = root.findViewById(R.id.ivPhoto);
        tvStudentName = root.findViewById(R.id.tvStudentName);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvStatus = root.findViewById(R.id.tvStatus);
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
}
