/*
 * Binds one application form row: a center name label, a status label and two labels for PDF
 * links, each resolved once from the row root. The static inflate builds the row from
 * item_kc_applicationform.
 */
package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

public class ItemKcApplicationformBinding extends BaseBinding {
    public final TextView tvCenterName;
    public final TextView tvApplicationStatus;
    public final TextView tvTCPDF;
    public final TextView tvApplicationFormPDF;

    public ItemKcApplicationformBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCenterName = root.findViewById(R.id.tvCenterName);
        tvApplicationStatus = root.findViewById(R.id.tvApplicationStatus);
        // tvTCPDF and tvApplicationFormPDF are plain TextViews here; any click handling must be
        // attached by whoever owns the binding.
        tvTCPDF = root.findViewById(R.id.tvTCPDF);
        tvApplicationFormPDF = root.findViewById(R.id.tvApplicationFormPDF);
    }

    /**
     * Uses the default DataBindingComponent and adds the inflated view to root only when
     * attachToRoot is true; the result is typed as this class.
     */
    public static ItemKcApplicationformBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemKcApplicationformBinding>inflateInternal(inflater, R.layout.item_kc_applicationform, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
