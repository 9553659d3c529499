package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class StudentContentPersonalDetailsBinding extends BaseBinding {
    @NonNull public final LinearLayout llFields;
    @NonNull public final LinearLayout llStudentName;
    @NonNull public final TextView tvFirstNameValue;
    @NonNull public final LinearLayout llStudentLastName;
    @NonNull public final TextView tvLastNameValue;
    @NonNull public final LinearLayout llAddtionalName;
    @NonNull public final TextView tvAdditionalNameValue;
    @NonNull public final LinearLayout llDOB;
    @NonNull public final TextView tvDOBValue;
    @NonNull public final LinearLayout llGender;
    @NonNull public final TextView tvGenderValue;
    @NonNull public final LinearLayout llSchoolName;
    @NonNull public final TextView tvSchoolNameValue;
    @NonNull public final LinearLayout llGradeLevel;
    @NonNull public final TextView tvGradeLevelValue;
    @NonNull public final LinearLayout llStudentAvancedMonth;
    @NonNull public final TextView tvAdvanceMonthValue;
    @NonNull public final LinearLayout llStudentGrade;
    @NonNull public final TextView tvSchoolGradeValue;

    public StudentContentPersonalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        llFields = root.findViewById(R.id.llFields);
        llStudentName = root.findViewById(R.id.llStudentName);
        tvFirstNameValue = root.findViewById(R.id.tvFirstNameValue);
        llStudentLastName = root.findViewById(R.id.llStudentLastName);
        tvLastNameValue = root.findViewById(R.id.tvLastNameValue);
        llAddtionalName = root.findViewById(R.id.llAddtionalName);
        tvAdditionalNameValue = root.findViewById(R.id.tvAdditionalNameValue);
        llDOB = root.findViewById(R.id.llDOB);
        tvDOBValue = root.findViewById(R.id.tvDOBValue);
        llGender = root.findViewById(R.id.llGender);
        tvGenderValue = root.findViewById(R.id.tvGenderValue);
        llSchoolName = root.findViewById(R.id.llSchoolName);
        tvSchoolNameValue = root.findViewById(R.id.tvSchoolNameValue);
        llGradeLevel = root.findViewById(R.id.llGradeLevel);
        tvGradeLevelValue = root.findViewById(R.id.tvGradeLevelValue);
        llStudentAvancedMonth = root.findViewById(R.id.llStudentAvancedMonth);
        tvAdvanceMonthValue = root.findViewById(R.id.tvAdvanceMonthValue);
        llStudentGrade = root.findViewById(R.id.llStudentGrade);
        tvSchoolGradeValue = root.findViewById(R.id.tvSchoolGradeValue);
        invalidateAll();
    }
}
