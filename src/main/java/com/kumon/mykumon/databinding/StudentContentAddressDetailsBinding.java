package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/student_content_address_details. */
public class StudentContentAddressDetailsBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llFields;
    @NonNull public final LinearLayout llCountryName;
    @NonNull public final TextView tvCountryValue;
    @NonNull public final LinearLayout llZipCode;
    @NonNull public final TextView tvZipCodeValue;
    @NonNull public final LinearLayout llState;
    @NonNull public final TextView tvStateValue;
    @NonNull public final LinearLayout llCity;
    @NonNull public final TextView tvCityValue;
    @NonNull public final LinearLayout lladdress1;
    @NonNull public final TextView tvAddress1Value;
    @NonNull public final LinearLayout llAddress2;
    @NonNull public final TextView tvAddress2Value;
    @NonNull public final LinearLayout llAddress3;
    @NonNull public final TextView tvAddress3Value;
    private long mDirtyFlags = -1;

    public StudentContentAddressDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        llFields = root.findViewById(R.id.llFields);
        llCountryName = root.findViewById(R.id.llCountryName);
        tvCountryValue = root.findViewById(R.id.tvCountryValue);
        llZipCode = root.findViewById(R.id.llZipCode);
        tvZipCodeValue = root.findViewById(R.id.tvZipCodeValue);
        llState = root.findViewById(R.id.llState);
        tvStateValue = root.findViewById(R.id.tvStateValue);
        llCity = root.findViewById(R.id.llCity);
        tvCityValue = root.findViewById(R.id.tvCityValue);
        lladdress1 = root.findViewById(R.id.lladdress1);
        tvAddress1Value = root.findViewById(R.id.tvAddress1Value);
        llAddress2 = root.findViewById(R.id.llAddress2);
        tvAddress2Value = root.findViewById(R.id.tvAddress2Value);
        llAddress3 = root.findViewById(R.id.llAddress3);
        tvAddress3Value = root.findViewById(R.id.tvAddress3Value);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static StudentContentAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudentContentAddressDetailsBinding>inflateInternal(inflater, R.layout.student_content_address_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudentContentAddressDetailsBinding bind(@NonNull View view) {
        return (StudentContentAddressDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.student_content_address_details);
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
