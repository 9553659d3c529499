package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class StudentContentAddressDetailsBinding extends BaseBinding {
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

    public StudentContentAddressDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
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
        invalidateAll();
    }
}
