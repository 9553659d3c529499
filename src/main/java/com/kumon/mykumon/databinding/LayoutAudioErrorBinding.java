/*
 * Binds an error panel's message label and retry button; FragmentSubjectCopyBinding builds one on
 * its errorView subtree, so these lookups search only inside that panel.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class LayoutAudioErrorBinding extends BaseBinding {
    public final TextView tvErrorMessage;
    public final Button btnRetry;

    public LayoutAudioErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvErrorMessage = root.findViewById(R.id.tvErrorMessage);
        btnRetry = root.findViewById(R.id.btnRetry);
    }
}
