package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentSurveyFormBinding extends BaseBinding {
    @NonNull public final RecyclerView rcSurveyQuestion;
    @NonNull public final Button btnFinish, btnPrevious;
    @Nullable private View.OnClickListener mClickListener;
    @Nullable private Object mSurveyVM;

    public FragmentSurveyFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        rcSurveyQuestion = root.findViewById(R.id.rcSurveyQuestion);
        btnFinish = root.findViewById(R.id.btnFinish);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        invalidateAll();
    }

    @Nullable public View.OnClickListener getClickListener() { return mClickListener; }

    public void setClickListener(@Nullable View.OnClickListener listener) {
        mClickListener = listener;
        FormBindings.setClick(listener, btnPrevious, btnFinish);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 58) return false;
        mSurveyVM = variable;
        return true;
    }
}
