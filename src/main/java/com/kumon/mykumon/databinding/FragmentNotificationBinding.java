package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.notificationList.NotificationViewModel;

public class FragmentNotificationBinding extends BaseBinding {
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

    public FragmentNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbarInstructorNoti = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructorNoti));
        freeTrial = root.findViewById(R.id.freeTrial);
        btnSelectAll = root.findViewById(R.id.btnSelectAll);
        btnMarkRead = root.findViewById(R.id.btnMarkRead);
        ivDelete = root.findViewById(R.id.ivDelete);
        rvNotification = root.findViewById(R.id.rvNotification);
        imvEmptyScreen = root.findViewById(R.id.imvEmptyScreen);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        pbLoading = root.findViewById(R.id.pbLoading);
        invalidateAll();
    }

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

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 69) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        btnSelectAll.setOnClickListener(mClickListener);
        btnMarkRead.setOnClickListener(mClickListener);
        ivDelete.setOnClickListener(mClickListener);
    }
}
