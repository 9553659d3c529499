/*
 * Exposes the notification screen's views and puts one shared click listener on the select-all,
 * mark-read and delete controls. setClickListener stores the listener, sets a dirty bit, requests
 * a rebind and then asks for pending bindings to run at once. executeBindings applies the listener
 * to the three controls.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentNotificationBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructorNoti;
    public final View freeTrial;
    public final Button btnSelectAll;
    public final Button btnMarkRead;
    public final ImageView ivDelete;
    public final RecyclerView rvNotification;
    public final ImageView imvEmptyScreen;
    public final TextView tvEmptyMessage;
    public final ProgressBar pbLoading;
    protected View.OnClickListener mClickListener;

    public FragmentNotificationBinding(DataBindingComponent bindingComponent, View root) {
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
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
        executePendingBindings();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Accepts id 69 without storing a value. The click listener is set through its own setter
        // instead.
        return variableId == 69;
    }

    @Override protected void executeBindings() {
        // The dirty bits are cleared without being read, and every pass reapplies the current
        // listener to all three views. A null listener removes their click handlers.
        synchronized (this) { mDirtyFlags = 0; }
        btnSelectAll.setOnClickListener(mClickListener);
        btnMarkRead.setOnClickListener(mClickListener);
        ivDelete.setOnClickListener(mClickListener);
    }
}
