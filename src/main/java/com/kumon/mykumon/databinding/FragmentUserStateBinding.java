package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.userState.UserStateViewModel;

public class FragmentUserStateBinding extends BaseBinding {
    private static final int BR_USER_STATE_VM = 75;

    public final ToolbarInstructorBinding toolbarUserSatus;
    public final TextView tvWelcome;
    public final TextView tvContextIdSlogan;
    public final Button btnLoginProfile;
    protected UserStateViewModel mUserStateVM;

    public FragmentUserStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarUserSatus = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarUserSatus));
        tvWelcome = root.findViewById(R.id.tvWelcome);
        tvContextIdSlogan = root.findViewById(R.id.tvContextIdSlogan);
        btnLoginProfile = root.findViewById(R.id.btnLoginProfile);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_USER_STATE_VM) {
            setUserStateVM((UserStateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setUserStateVM(UserStateViewModel userStateVM) {
        mUserStateVM = userStateVM;
    }

    public UserStateViewModel getUserStateVM() {
        return mUserStateVM;
    }
}
