/*
 * Binds a personal details block. It holds the llFields container plus nine LinearLayout rows,
 * each paired with the TextView showing its value: first and last name, additional name, date of
 * birth, gender, school name, grade level, advanced month and school grade. Every view is resolved
 * once from the root, and an id absent from the layout leaves its field null.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class StudentContentPersonalDetailsBinding extends BaseBinding {
    public final LinearLayout llFields;
    public final LinearLayout llStudentName;
    public final TextView tvFirstNameValue;
    public final LinearLayout llStudentLastName;
    public final TextView tvLastNameValue;
    public final LinearLayout llAddtionalName;
    public final TextView tvAdditionalNameValue;
    public final LinearLayout llDOB;
    public final TextView tvDOBValue;
    public final LinearLayout llGender;
    public final TextView tvGenderValue;
    public final LinearLayout llSchoolName;
    public final TextView tvSchoolNameValue;
    public final LinearLayout llGradeLevel;
    public final TextView tvGradeLevelValue;
    public final LinearLayout llStudentAvancedMonth;
    public final TextView tvAdvanceMonthValue;
    public final LinearLayout llStudentGrade;
    public final TextView tvSchoolGradeValue;

    public StudentContentPersonalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llFields = root.findViewById(R.id.llFields);
        // Row and value names do not always match: llStudentName pairs with tvFirstNameValue, and
        // llStudentGrade with tvSchoolGradeValue.
        llStudentName = root.findViewById(R.id.llStudentName);
        tvFirstNameValue = root.findViewById(R.id.tvFirstNameValue);
        llStudentLastName = root.findViewById(R.id.llStudentLastName);
        tvLastNameValue = root.findViewById(R.id.tvLastNameValue);
        // llAddtionalName and llStudentAvancedMonth keep their spelling because the field names
        // must match R.id names exactly.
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
        // Both the advanced month row and its value label sit under the llFields container, and
        // both are looked up from root, not from that container.
        llStudentAvancedMonth = root.findViewById(R.id.llStudentAvancedMonth);
        tvAdvanceMonthValue = root.findViewById(R.id.tvAdvanceMonthValue);
        llStudentGrade = root.findViewById(R.id.llStudentGrade);
        tvSchoolGradeValue = root.findViewById(R.id.tvSchoolGradeValue);
    }
}
