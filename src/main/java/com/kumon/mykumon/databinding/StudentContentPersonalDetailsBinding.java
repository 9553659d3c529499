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

/** Hand-written in the shape the data binding compiler generates for layout/student_content_personal_details. */
public class StudentContentPersonalDetailsBinding extends ViewDataBinding {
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
    private long mDirtyFlags = -1;

    public StudentContentPersonalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static StudentContentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudentContentPersonalDetailsBinding>inflateInternal(inflater, R.layout.student_content_personal_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudentContentPersonalDetailsBinding bind(@NonNull View view) {
        return (StudentContentPersonalDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.student_content_personal_details);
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
