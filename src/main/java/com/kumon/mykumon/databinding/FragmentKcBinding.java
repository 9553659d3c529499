package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KCViewModel;

public class FragmentKcBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 68;

    @NonNull public final ToolbarInstructorBinding toolbarKc;
    @NonNull public final TextView tvApplicationFormPDF;
    @NonNull public final RecyclerView rvApplicationForm;
    @NonNull public final RecyclerView rvKC;
    @NonNull public final ImageView imvEmptyScreen;
    @NonNull public final TextView tvEmptyMessage;
    @Nullable protected KCViewModel mViewModel;
    @Nullable protected View.OnClickListener mClickListener;

    public FragmentKcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbarKc = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarKc));
        tvApplicationFormPDF = root.findViewById(R.id.tvApplicationFormPDF);
        rvApplicationForm = root.findViewById(R.id.rvApplicationForm);
        rvKC = root.findViewById(R.id.rvKC);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        toolbarKc.tvTitle.setText(R.string.kc_title);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            setViewModel((KCViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable KCViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable public KCViewModel getViewModel() {
        return mViewModel;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Nullable public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
