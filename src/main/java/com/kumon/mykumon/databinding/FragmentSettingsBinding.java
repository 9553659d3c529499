/*
 * Binds the settings screen to a SettingsViewModel and to one click listener shared by six
 * tappable rows and the notification checkbox. Four dirty bits are used: 1 and 2 for the observed
 * app-version and notification-enabled LiveData, 4 for the listener and 8 for the view model. The
 * bits only mark that a rebind is needed. Every executeBindings pass reapplies the listener,
 * re-registers both LiveData and, when a view model is set, refreshes the version label and
 * checkbox state.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.settings.SettingsViewModel;

public class FragmentSettingsBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarInstructorSettings;
    public final TextView tvLanguage;
    public final TextView tvAppVersion;
    public final ImageView ivCbNotification;
    public final View viewLogout;
    public final View viewDeleteStudent;
    public final View viewContactUs;
    public final View viewFaq;
    public final View viewTouPdpp;
    public final View viewChangeLanguage;
    protected View.OnClickListener mListener;
    protected SettingsViewModel mViewModel;

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        toolbarInstructorSettings = ToolbarInstructorBinding.bind(root.findViewById(R.id.toolbarInstructorSettings));
        tvLanguage = root.findViewById(R.id.tvLanguage);
        tvAppVersion = root.findViewById(R.id.tvAppVersion);
        ivCbNotification = root.findViewById(R.id.ivCbNotification);
        viewLogout = root.findViewById(R.id.viewLogout);
        viewDeleteStudent = root.findViewById(R.id.viewDeleteStudent);
        viewContactUs = root.findViewById(R.id.viewContactUs);
        viewFaq = root.findViewById(R.id.viewFaq);
        viewTouPdpp = root.findViewById(R.id.viewTouPdpp);
        viewChangeLanguage = root.findViewById(R.id.viewChangeLanguage);
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
        // Bit 4 marks the listener. The listener has no variable id, so this method is the only
        // way to set it.
        synchronized (this) { mDirtyFlags |= 4L; }
        requestRebind();
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 8L; }
        requestRebind();
    }

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override public void invalidateAll() {
        // 15 sets all four bits at once.
        synchronized (this) { mDirtyFlags = 15L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Id 46 goes through setViewModel, so the dirty bit is set exactly as in a direct call.
        if (variableId == 46) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot to its bit: slot 0 (app version) gives 1 and slot 1
        // (notification flag) gives 2. Every change is reported as handled.
        synchronized (this) { mDirtyFlags |= 1L << localFieldId; }
        return true;
    }

    @Override protected void executeBindings() {
        // The collected bits are discarded, so every pass rebinds everything.
        synchronized (this) { mDirtyFlags = 0; }
        View.OnClickListener listener = mListener;
        ivCbNotification.setOnClickListener(listener);
        viewLogout.setOnClickListener(listener);
        viewDeleteStudent.setOnClickListener(listener);
        viewContactUs.setOnClickListener(listener);
        viewFaq.setOnClickListener(listener);
        viewTouPdpp.setOnClickListener(listener);
        viewChangeLanguage.setOnClickListener(listener);
        SettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Slots 0 and 1 are the local field ids that onFieldChange turns into dirty bits.
            updateLiveDataRegistration(0, viewModel.getAppVersion());
            updateLiveDataRegistration(1, viewModel.isNotificationEnabled());
            String version = viewModel.getAppVersion().getValue();
            tvAppVersion.setText(version == null ? "" : getRoot().getContext().getString(R.string.settings_app_version, version));
            Integer enabled = viewModel.isNotificationEnabled().getValue();
            // Only the value 1 selects the checkbox; 0 or a null value leaves it unselected. With
            // no view model, neither the label nor the checkbox is touched.
            ivCbNotification.setSelected(enabled != null && enabled == 1);
        }
    }
}
