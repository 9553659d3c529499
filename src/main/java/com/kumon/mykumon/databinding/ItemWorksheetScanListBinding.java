/*
 * Binds one scan list row: a worksheet autocomplete field, a date label and pick and upload
 * buttons, all found from the row root. There is no static inflate here, so callers construct it
 * on an already inflated view.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.kumon.mykumon.R;

public class ItemWorksheetScanListBinding extends BaseBinding {
    public final MaterialAutoCompleteTextView actvWorksheet;
    public final TextView tvDate;
    public final Button btnPick;
    public final Button btnUpload;

    public ItemWorksheetScanListBinding(DataBindingComponent bindingComponent, View root) {
        // The generic findViewById casts to each field's declared type, so a view of another class
        // under one of these ids throws ClassCastException at construction.
        super(bindingComponent, root);
        actvWorksheet = root.findViewById(R.id.actvWorksheet);
        tvDate = root.findViewById(R.id.tvDate);
        btnPick = root.findViewById(R.id.btnPick);
        btnUpload = root.findViewById(R.id.btnUpload);
    }
}
