package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentConsentFormBinding extends BaseBinding {
    @NonNull public final ConstraintLayout parentLayout;
    @NonNull public final TextView consentTemplate;
    @NonNull public final RecyclerView rcConsent;
    @NonNull public final TextView tvViewConsentPDF;
    @NonNull public final LinearLayout linearCheckbox;
    @NonNull public final AppCompatCheckBox checkBoxType1, checkBoxType2Parent, checkBoxType2Student;
    @NonNull public final Button btnNext, btnPrevious;
    @Nullable private View.OnClickListener mListener;
    @Nullable private Object mConsentViewModel;

    public FragmentConsentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        parentLayout = root.findViewById(R.id.parentLayout);
        consentTemplate = root.findViewById(R.id.consentTemplate);
        rcConsent = root.findViewById(R.id.rcConsent);
        tvViewConsentPDF = root.findViewById(R.id.tvViewConsentPDF);
        linearCheckbox = root.findViewById(R.id.linearCheckbox);
        checkBoxType1 = root.findViewById(R.id.checkBoxType1);
        checkBoxType2Parent = root.findViewById(R.id.checkBoxType2Parent);
        checkBoxType2Student = root.findViewById(R.id.checkBoxType2Student);
        btnNext = root.findViewById(R.id.btnNext);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        invalidateAll();
    }

    @Nullable public View.OnClickListener getListener() { return mListener; }

    public void setListener(@Nullable View.OnClickListener listener) {
        mListener = listener;
        FormBindings.setClick(listener, tvViewConsentPDF, btnPrevious, btnNext);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 14) return false;
        mConsentViewModel = variable;
        return true;
    }
}
