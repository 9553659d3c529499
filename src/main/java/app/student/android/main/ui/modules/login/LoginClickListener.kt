package app.student.android.main.ui.modules.login

import android.view.View
import com.melrorix.kumon.student.ui.modules.login.LoginFragment

/** Toolbar back: leaves the screen as the system back does. */
class LoginClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
