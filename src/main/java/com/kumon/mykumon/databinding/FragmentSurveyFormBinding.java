/*
 * Binds a survey form screen. The constructor finds the question list and the finish and previous
 * buttons under the root, one listener can then be set on both buttons, and a single variable id
 * is accepted.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentSurveyFormBinding extends BaseBinding {
    public final RecyclerView rcSurveyQuestion;
    public final Button btnFinish, btnPrevious;

    public FragmentSurveyFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rcSurveyQuestion = root.findViewById(R.id.rcSurveyQuestion);
        btnFinish = root.findViewById(R.id.btnFinish);
        btnPrevious = root.findViewById(R.id.btnPrevious);
    }

    /**
     * Hands the same listener to FormBindings with btnPrevious first and btnFinish second; both
     * fields are already set by the constructor.
     */
    public void setClickListener(View.OnClickListener listener) {
        FormBindings.setClick(listener, btnPrevious, btnFinish);
    }

    /**
     * Reports true only for variable id 58 and false for any other; the passed value is neither
     * stored nor used.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return variableId == 58;
    }
}
