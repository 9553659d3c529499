package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class ItemNotificationBinding extends BaseBinding {
    @NonNull public final CheckBox cbSelect;
    @NonNull public final View viewUnread;
    @NonNull public final TextView tvNotificationTitle;
    @NonNull public final TextView tvNotificationMessage;
    @NonNull public final TextView tvNotificationDate;

    public ItemNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        cbSelect = root.findViewById(R.id.cbSelect);
        viewUnread = root.findViewById(R.id.viewUnread);
        tvNotificationTitle = root.findViewById(R.id.tvNotificationTitle);
        tvNotificationMessage = root.findViewById(R.id.tvNotificationMessage);
        tvNotificationDate = root.findViewById(R.id.tvNotificationDate);
        invalidateAll();
    }
}
