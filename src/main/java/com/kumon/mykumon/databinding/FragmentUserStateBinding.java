/*
 * Binds a user state screen: a nested toolbar binding, a welcome label, a slogan label and a login
 * button, each found once under the root view.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kumon.mykumon.R;

public class FragmentUserStateBinding extends BaseBinding {
    private static final int BR_USER_STATE_VM = 75;

    public final ToolbarInstructorBinding toolbarUserSatus;
    public final TextView tvWelcome;
    public final TextView tvContextIdSlogan;
    public final Button btnLoginProfile;

    public FragmentUserStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The toolbar binding is built on the subtree with id toolbarUserSatus, so its own lookups
        // stay inside that view.
        toolbarUserSatus = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarUserSatus));
        tvWelcome = root.findViewById(R.id.tvWelcome);
        tvContextIdSlogan = root.findViewById(R.id.tvContextIdSlogan);
        btnLoginProfile = root.findViewById(R.id.btnLoginProfile);
    }

    /**
     * Returns true only when variableId equals BR_USER_STATE_VM (75); the value argument is
     * ignored.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return variableId == BR_USER_STATE_VM;
    }
}
