package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KCViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_kc: variable
 * kCViewModel (BR id 68) and clickListener; the included toolbar carries the list's title. */
public class FragmentKcBinding extends ViewDataBinding {
    private static final int BR_VIEW_MODEL = 68;

    @NonNull public final ToolbarInstructorBinding toolbarKc;
    @NonNull public final TextView tvApplicationFormPDF;
    @NonNull public final RecyclerView rvApplicationForm;
    @NonNull public final RecyclerView rvKC;
    @NonNull public final ImageView imvEmptyScreen;
    @NonNull public final TextView tvEmptyMessage;
    @Nullable protected KCViewModel mViewModel;
    @Nullable protected View.OnClickListener mClickListener;
    private long mDirtyFlags = -1;

    public FragmentKcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarKc = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarKc));
        tvApplicationFormPDF = root.findViewById(R.id.tvApplicationFormPDF);
        rvApplicationForm = root.findViewById(R.id.rvApplicationForm);
        rvKC = root.findViewById(R.id.rvKC);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        toolbarKc.tvTitle.setText(R.string.kc_title);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentKcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentKcBinding>inflateInternal(inflater, R.layout.fragment_kc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKcBinding bind(@NonNull View view) {
        return (FragmentKcBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_kc);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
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

    /** The layout's clickListener variable. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Nullable public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
