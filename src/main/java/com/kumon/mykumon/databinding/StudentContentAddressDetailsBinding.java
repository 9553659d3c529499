/*
 * Binds an address details block. It holds the llFields container plus six LinearLayout rows, each
 * with the TextView that shows its value, running from country through zip code, state and city to
 * three address lines. All fifteen views are found once from the root in the constructor, and any
 * id missing from the layout leaves its field null.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class StudentContentAddressDetailsBinding extends BaseBinding {
    public final LinearLayout llFields;
    public final LinearLayout llCountryName;
    public final TextView tvCountryValue;
    public final LinearLayout llZipCode;
    public final TextView tvZipCodeValue;
    public final LinearLayout llState;
    public final TextView tvStateValue;
    public final LinearLayout llCity;
    public final TextView tvCityValue;
    public final LinearLayout lladdress1;
    public final TextView tvAddress1Value;
    public final LinearLayout llAddress2;
    public final TextView tvAddress2Value;
    public final LinearLayout llAddress3;
    public final TextView tvAddress3Value;

    public StudentContentAddressDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // llFields is resolved separately from the rows; each row id below is looked up from root
        // directly, not from llFields.
        llFields = root.findViewById(R.id.llFields);
        // Each row field is set just before its value TextView, keeping the pairs together, for
        // example llZipCode with tvZipCodeValue.
        llCountryName = root.findViewById(R.id.llCountryName);
        tvCountryValue = root.findViewById(R.id.tvCountryValue);
        llZipCode = root.findViewById(R.id.llZipCode);
        tvZipCodeValue = root.findViewById(R.id.tvZipCodeValue);
        llState = root.findViewById(R.id.llState);
        tvStateValue = root.findViewById(R.id.tvStateValue);
        llCity = root.findViewById(R.id.llCity);
        tvCityValue = root.findViewById(R.id.tvCityValue);
        // lladdress1 keeps its lowercase spelling, unlike llAddress2 and llAddress3, so it must
        // match the R.id name exactly.
        lladdress1 = root.findViewById(R.id.lladdress1);
        tvAddress1Value = root.findViewById(R.id.tvAddress1Value);
        llAddress2 = root.findViewById(R.id.llAddress2);
        tvAddress2Value = root.findViewById(R.id.tvAddress2Value);
        llAddress3 = root.findViewById(R.id.llAddress3);
        tvAddress3Value = root.findViewById(R.id.tvAddress3Value);
    }
}
