package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_survey_form. */
public class FragmentSurveyFormBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rcSurveyQuestion;
    @NonNull public final Button btnFinish, btnPrevious;
    @Nullable private View.OnClickListener mClickListener;
    @Nullable private Object mSurveyVM;
    private long mDirtyFlags = -1;

    public FragmentSurveyFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        rcSurveyQuestion = root.findViewById(R.id.rcSurveyQuestion);
        btnFinish = root.findViewById(R.id.btnFinish);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSurveyFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSurveyFormBinding>inflateInternal(inflater, R.layout.fragment_survey_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSurveyFormBinding bind(@NonNull View view) {
        return (FragmentSurveyFormBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_survey_form);
    }

    @Nullable public View.OnClickListener getClickListener() { return mClickListener; }

    public void setClickListener(@Nullable View.OnClickListener listener) {
        mClickListener = listener;
        FormBindings.setClick(listener, btnPrevious, btnFinish);
    }

    /** BR.surveyVM = 58 */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 58) return false;
        mSurveyVM = variable;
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
