/*
 * Click handler that forwards a tap to the hosting activity's back press handling.
 */
package app.student.android.main.ui.modules.login

import android.view.View
import com.melrorix.kumon.student.ui.modules.login.LoginFragment

class LoginBackClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
