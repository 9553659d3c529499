package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.notificationList.NotificationViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_notification. */
public class FragmentNotificationBinding extends ViewDataBinding {
    @NonNull public final ToolbarInstructorBinding toolbarInstructorNoti;
    @NonNull public final View freeTrial;
    @NonNull public final Button btnSelectAll;
    @NonNull public final Button btnMarkRead;
    @NonNull public final ImageView ivDelete;
    @NonNull public final RecyclerView rvNotification;
    @NonNull public final ImageView imvEmptyScreen;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final ProgressBar pbLoading;
    @Nullable protected View.OnClickListener mClickListener;
    @Nullable protected NotificationViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarInstructorNoti = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructorNoti));
        freeTrial = root.findViewById(R.id.freeTrial);
        btnSelectAll = root.findViewById(R.id.btnSelectAll);
        btnMarkRead = root.findViewById(R.id.btnMarkRead);
        ivDelete = root.findViewById(R.id.ivDelete);
        rvNotification = root.findViewById(R.id.rvNotification);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        pbLoading = root.findViewById(R.id.pbLoading);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View view) {
        return (FragmentNotificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_notification);
    }

    /** Variable clickListener: the select-all, mark-read and delete buttons call it. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
        executePendingBindings();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    /** BR id 69 is the screen's view model. */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 69) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        btnSelectAll.setOnClickListener(mClickListener);
        btnMarkRead.setOnClickListener(mClickListener);
        ivDelete.setOnClickListener(mClickListener);
    }
}
