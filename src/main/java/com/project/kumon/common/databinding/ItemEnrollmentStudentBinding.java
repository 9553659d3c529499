/*
 * Binds a student-name text and two image views, iVA and iVC, from the root view once at
 * construction; BaseBinding receives the component and root first.
 */
package com.project.kumon.common.databinding;

import com.kumon.mykumon.databinding.BaseBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class ItemEnrollmentStudentBinding extends BaseBinding {
    public final TextView tvStudentName;
    public final ImageView iVA;
    public final ImageView iVC;

    public ItemEnrollmentStudentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById yields null for an id missing from the layout.
        tvStudentName = root.findViewById(R.id.tvStudentName);
        iVA = root.findViewById(R.id.iVA);
        iVC = root.findViewById(R.id.iVC);
    }
}
