/*
 * Holds the views of a list screen: an application-form PDF link, two lists and empty-state views.
 * It sets the included toolbar's title once, at construction. A click listener can be stored and
 * read back, but no view is wired to it here.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentKcBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 68;

    public final ToolbarInstructorBinding toolbarKc;
    public final TextView tvApplicationFormPDF;
    public final RecyclerView rvApplicationForm;
    public final RecyclerView rvKC;
    public final ImageView imvEmptyScreen;
    public final TextView tvEmptyMessage;
    protected View.OnClickListener mClickListener;

    public FragmentKcBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarKc = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarKc));
        tvApplicationFormPDF = root.findViewById(R.id.tvApplicationFormPDF);
        rvApplicationForm = root.findViewById(R.id.rvApplicationForm);
        rvKC = root.findViewById(R.id.rvKC);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        // The title is set from a string resource right after the toolbar binding is created, so
        // it is shown before any variable arrives.
        toolbarKc.tvTitle.setText(R.string.kc_title);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Id 68 is accepted and discarded. Other ids return false.
        return variableId == BR_VIEW_MODEL;
    }

    /**
     * Only stored. Callers must attach it to views themselves, for example the PDF link.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
