package com.project.kumon.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class ItemEnrollmentStudentBinding extends BaseBinding {
    @NonNull public final TextView tvStudentName;
    @NonNull public final ImageView iVA;
    @NonNull public final ImageView iVC;

    public ItemEnrollmentStudentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvStudentName = root.findViewById(R.id.tvStudentName);
        iVA = root.findViewById(R.id.iVA);
        iVC = root.findViewById(R.id.iVC);
        invalidateAll();
    }
}
