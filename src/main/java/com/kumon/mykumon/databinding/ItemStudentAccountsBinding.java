/*
 * Binds one student account row: a photo ImageView and student name, center name and status
 * labels, each looked up once from the row root. The static inflate builds the row from
 * item_student_accounts.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemStudentAccountsBinding extends BaseBinding {
    public final ImageView ivPhoto;
    public final TextView tvStudentName;
    public final TextView tvCenterName;
    public final TextView tvStatus;

    public ItemStudentAccountsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivPhoto = root.findViewById(R.id.ivPhoto);
        tvStudentName = root.findViewById(R.id.tvStudentName);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvStatus = root.findViewById(R.id.tvStatus);
    }

    /**
     * Inflates with the default DataBindingComponent. The view joins root only when attachToRoot
     * is true, and the binding is returned typed as this class.
     */
    public static ItemStudentAccountsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemStudentAccountsBinding>inflateInternal(inflater, R.layout.item_student_accounts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
