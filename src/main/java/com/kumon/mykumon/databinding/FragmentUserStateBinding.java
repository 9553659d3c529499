package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.userState.UserStateViewModel;

/**
 * Hand-written in the shape the data binding compiler generates for layout/fragment_user_state:
 * variable userStateVM (BR id 75); the texts are set by the screen itself.
 */
public class FragmentUserStateBinding extends ViewDataBinding {
    private static final int BR_USER_STATE_VM = 75;

    @NonNull public final ToolbarInstructorBinding toolbarUserSatus;
    @NonNull public final TextView tvWelcome;
    @NonNull public final TextView tvContextIdSlogan;
    @NonNull public final Button btnLoginProfile;
    @Nullable protected UserStateViewModel mUserStateVM;
    private long mDirtyFlags = -1;

    public FragmentUserStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbarUserSatus = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarUserSatus));
        tvWelcome = root.findViewById(R.id.tvWelcome);
        tvContextIdSlogan = root.findViewById(R.id.tvContextIdSlogan);
        btnLoginProfile = root.findViewById(R.id.btnLoginProfile);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentUserStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUserStateBinding>inflateInternal(inflater, R.layout.fragment_user_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserStateBinding bind(@NonNull View view) {
        return (FragmentUserStateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_state);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_USER_STATE_VM) {
            setUserStateVM((UserStateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setUserStateVM(@Nullable UserStateViewModel userStateVM) {
        mUserStateVM = userStateVM;
    }

    @Nullable public UserStateViewModel getUserStateVM() {
        return mUserStateVM;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
