/*
 * Binds the login screen to a LoginViewModel in both directions. Watchers set up in the
 * constructor copy every edit of the email and password fields into the view model's holders, and
 * the two buttons forward clicks to it. Each handler reads the current view model field, so it
 * does nothing until setVariable has supplied one. Dirty bit 0x1 marks a change of the observed
 * app-version LiveData and bit 0x2 marks a new view model. The version label is rebuilt on every
 * pass, but the form text is pushed back only on a 0x2 pass.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import app.student.android.main.ui.modules.login.LoginViewModel;
import com.kumon.mykumon.R;

public class FragmentLoginBinding extends BaseBinding {
    /**
     * onFieldChange reacts only to field id BR_ALL, and setVariable accepts only the view model id
     * below.
     */
    private static final int BR_ALL = 0;
    private static final int BR_LOGIN_VIEW_MODEL = 36;

    public final ToolbarInstructorBinding toolbarInstructor;
    public final TextView tvLanguage;
    public final Spinner spCountry;
    public final EditText etEmail;
    public final EditText etPassword;
    public final Button btnLogin;
    public final Button btnFreeTrial;
    public final TextView tvVersion;
    protected LoginViewModel mLoginViewModel;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbar_instructor));
        tvLanguage = root.findViewById(R.id.tv_language);
        spCountry = root.findViewById(R.id.sp_country);
        etEmail = root.findViewById(R.id.et_email);
        etPassword = root.findViewById(R.id.et_password);
        btnLogin = root.findViewById(R.id.btn_login);
        btnFreeTrial = root.findViewById(R.id.btn_free_trial);
        tvVersion = root.findViewById(R.id.tv_version);
        FormBindings.onTextChanged(etEmail, v -> { if (mLoginViewModel != null) FormBindings.setIfChanged(mLoginViewModel.getEmail(), v); });
        FormBindings.onTextChanged(etPassword, v -> { if (mLoginViewModel != null) FormBindings.setIfChanged(mLoginViewModel.getPassword(), v); });
        btnLogin.setOnClickListener(v -> {
            if (mLoginViewModel != null) mLoginViewModel.onLoginClick();
        });
        btnFreeTrial.setOnClickListener(v -> {
            if (mLoginViewModel != null) mLoginViewModel.onFreeTrialClick();
        });
    }

    @Override public void invalidateAll() {
        // Setting both bits means the next pass refreshes the version label and also overwrites
        // both text fields from the view model.
        synchronized (this) { mDirtyFlags = 0x3L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR_LOGIN_VIEW_MODEL) return false;
        mLoginViewModel = (LoginViewModel) variable;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
        return true;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the app-version LiveData registered in executeBindings. Marking only
        // bit 0x1 makes the rebind refresh the version without touching the typed credentials.
        if (localFieldId == 0 && fieldId == BR_ALL) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel vm = mLoginViewModel;
        String version = null;
        if (vm != null) {
            MutableLiveData<String> appVersion = vm.getAppVersion();
            // Registers the LiveData as local field 0, which is the slot onFieldChange checks.
            updateLiveDataRegistration(0, appVersion);
            version = appVersion.getValue();
        }
        // A null version, which includes the case of no view model, gives an empty label. Any
        // other value is formatted through the login_version string resource.
        tvVersion.setText(version == null ? "" : getRoot().getContext().getString(R.string.login_version, version));
        // Example: with dirty bits 0x1 alone this block is skipped, so an app-version update never
        // resets what the user is typing.
        if ((dirtyFlags & 0x2L) != 0 && vm != null) {
            FormBindings.setTextIfChanged(etEmail, vm.getEmail().getValue());
            FormBindings.setTextIfChanged(etPassword, vm.getPassword().getValue());
        }
    }
}
