package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import app.student.android.main.ui.modules.login.LoginViewModel;
import com.kumon.mykumon.R;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_login: variable
 * loginViewModel (BR id 36); email and password bound two-way, the version text bound to appVersion,
 * the login and free-trial buttons calling the view model.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    private static final int BR_ALL = 0;
    private static final int BR_LOGIN_VIEW_MODEL = 36;

    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final TextView tvLanguage;
    @NonNull public final Spinner spCountry;
    @NonNull public final EditText etEmail;
    @NonNull public final EditText etPassword;
    @NonNull public final Button btnLogin;
    @NonNull public final Button btnFreeTrial;
    @NonNull public final TextView tvVersion;
    @Nullable protected LoginViewModel mLoginViewModel;
    private long mDirtyFlags = -1;

    public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbar_instructor));
        tvLanguage = root.findViewById(R.id.tv_language);
        spCountry = root.findViewById(R.id.sp_country);
        etEmail = root.findViewById(R.id.et_email);
        etPassword = root.findViewById(R.id.et_password);
        btnLogin = root.findViewById(R.id.btn_login);
        btnFreeTrial = root.findViewById(R.id.btn_free_trial);
        tvVersion = root.findViewById(R.id.tv_version);
        etEmail.addTextChangedListener(new InverseText(true));
        etPassword.addTextChangedListener(new InverseText(false));
        btnLogin.setOnClickListener(v -> {
            if (mLoginViewModel != null) mLoginViewModel.onLoginClick();
        });
        btnFreeTrial.setOnClickListener(v -> {
            if (mLoginViewModel != null) mLoginViewModel.onFreeTrialClick();
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The inverse of the two-way bindings: the typed text goes to the view model. */
    private final class InverseText implements TextWatcher {
        private final boolean email;

        InverseText(boolean email) {
            this.email = email;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override public void afterTextChanged(Editable s) {
            LoginViewModel vm = mLoginViewModel;
            if (vm == null) return;
            MutableLiveData<String> target = email ? vm.getEmail() : vm.getPassword();
            String text = s.toString();
            if (!text.equals(target.getValue())) target.setValue(text);
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x3L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_LOGIN_VIEW_MODEL) {
            setLoginViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
        mLoginViewModel = loginViewModel;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
    }

    @Nullable public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            updateLiveDataRegistration(0, appVersion);
            version = appVersion.getValue();
        }
        tvVersion.setText(version == null ? "" : getRoot().getContext().getString(R.string.login_version, version));
        if ((dirtyFlags & 0x2L) != 0 && vm != null) {
            setTextIfChanged(etEmail, vm.getEmail().getValue());
            setTextIfChanged(etPassword, vm.getPassword().getValue());
        }
    }

    private static void setTextIfChanged(EditText view, String text) {
        if (text != null && !text.equals(view.getText().toString())) view.setText(text);
    }
}
