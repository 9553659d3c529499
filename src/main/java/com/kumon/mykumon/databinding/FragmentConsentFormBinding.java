package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_consent_form. */
public class FragmentConsentFormBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout parentLayout;
    @NonNull public final TextView consentTemplate;
    @NonNull public final RecyclerView rcConsent;
    @NonNull public final TextView tvViewConsentPDF;
    @NonNull public final LinearLayout linearCheckbox;
    @NonNull public final AppCompatCheckBox checkBoxType1, checkBoxType2Parent, checkBoxType2Student;
    @NonNull public final Button btnNext, btnPrevious;
    @Nullable private View.OnClickListener mListener;
    @Nullable private Object mConsentViewModel;
    private long mDirtyFlags = -1;

    public FragmentConsentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentConsentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentConsentFormBinding>inflateInternal(inflater, R.layout.fragment_consent_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentConsentFormBinding bind(@NonNull View view) {
        return (FragmentConsentFormBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_consent_form);
    }

    @Nullable public View.OnClickListener getListener() { return mListener; }

    public void setListener(@Nullable View.OnClickListener listener) {
        mListener = listener;
        FormBindings.setClick(listener, tvViewConsentPDF, btnPrevious, btnNext);
    }

    /** BR.consentViewModel = 14 */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 14) return false;
        mConsentViewModel = variable;
        return true;
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
