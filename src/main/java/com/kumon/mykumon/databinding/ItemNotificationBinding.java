package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

/**
 * Has no inflate helper, so callers must inflate the layout and pass its root to the constructor.
 */
public class ItemNotificationBinding extends BaseBinding {
    public final CheckBox cbSelect;
    /**
     * viewUnread is typed as a plain View, so only View members are available on it.
     */
    public final View viewUnread;
    public final TextView tvNotificationTitle;
    public final TextView tvNotificationMessage;
    public final TextView tvNotificationDate;

    public ItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cbSelect = root.findViewById(R.id.cbSelect);
        viewUnread = root.findViewById(R.id.viewUnread);
        tvNotificationTitle = root.findViewById(R.id.tvNotificationTitle);
        tvNotificationMessage = root.findViewById(R.id.tvNotificationMessage);
        tvNotificationDate = root.findViewById(R.id.tvNotificationDate);
    }
}
