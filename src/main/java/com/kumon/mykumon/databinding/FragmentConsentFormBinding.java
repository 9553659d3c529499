/*
 * Holds the views of a consent step: a template text, a consent list, a PDF link, three checkboxes
 * and next/previous buttons. One click listener serves the PDF link and both buttons. Nothing is
 * bound from a view model, so the owning screen drives the checkboxes and list through the public
 * fields.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentConsentFormBinding extends BaseBinding {
    public final ConstraintLayout parentLayout;
    public final TextView consentTemplate;
    public final RecyclerView rcConsent;
    public final TextView tvViewConsentPDF;
    public final LinearLayout linearCheckbox;
    public final AppCompatCheckBox checkBoxType1, checkBoxType2Parent, checkBoxType2Student;
    public final Button btnNext, btnPrevious;
    private View.OnClickListener mListener;

    public FragmentConsentFormBinding(DataBindingComponent bindingComponent, View root) {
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
    }

    /**
     * Returns the listener last passed to setListener, or null if it was never called.
     */
    public View.OnClickListener getListener() { return mListener; }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
        // Stores the listener for getListener and hands it to FormBindings.setClick with the PDF
        // link and both navigation buttons. The receiver must tell them apart by the view it gets,
        // and none of the checkboxes is passed.
        FormBindings.setClick(listener, tvViewConsentPDF, btnPrevious, btnNext);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Id 14 is accepted but its value is discarded. Any other id returns false.
        return variableId == 14;
    }
}
