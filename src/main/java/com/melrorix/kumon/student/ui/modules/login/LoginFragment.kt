/*
 * Runs the login screen. On each resume it either moves on to account listing when an access token
 * is stored, or loads the country list through the view model. onViewCreated wires the toolbar and
 * observers and restores a login lockout from user preferences when the saved device id matches
 * this device's Android ID. It also requests a Firebase instance ID whose token FcmTokenListener
 * saves. getCountryCode maps a country name to its code and keeps the code and trial flag in this
 * fragment's fields.
 */
package com.melrorix.kumon.student.ui.modules.login

import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.databinding.FragmentLoginBinding
import com.melrorix.kumon.student.utils.preference.putValue
import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.common.utils.LanguageHelper
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import app.student.android.main.ui.modules.login.LoginAttemptsObserver
import app.student.android.main.ui.modules.login.LoginBackClickListener
import app.student.android.main.ui.modules.login.LoginEventObserver
import app.student.android.main.ui.modules.login.LoginStateObserver
import app.student.android.main.ui.modules.login.LoginViewModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.kumon.mykumon.R
import com.melrorix.kumon.student.model.Country
import java.util.ArrayList
import java.util.Calendar

class LoginFragment : BaseFragment() {

    lateinit var mBinding: FragmentLoginBinding
    var trialAvailable = false
    var selectedCountryCode = ""
    val loginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    // Finds the country matching the given name and remembers its code and trial availability
    fun getCountryCode(countryList: ArrayList<Country?>, countryName: String): String {
        // Both fields are cleared first, so a name with no match returns an empty code and no
        // trial. Each country's toString() is compared with the name, ignoring case. The loop does
        // not stop at a match: the last matching country's code wins, and trialAvailable stays
        // true once any match has trial_available "1".
        trialAvailable = false
        selectedCountryCode = ""
        for (country in countryList) {
            if (country.toString().equals(countryName, true)) {
                selectedCountryCode = country?.sysCountryCd ?: ""
                if (country?.trial_available.equals("1", true)) {
                    trialAvailable = true
                }
            }
        }
        return selectedCountryCode
    }

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun getBindingVariable(): Int = 36

    override fun getViewModel(): BaseViewModel =
        loginViewModel

    override fun onNetworkChanged(isAvailable: Boolean) {
        if (isAvailable) {
            // Countries are refetched as soon as connectivity returns, before the base class
            // handles the change.
            loginViewModel.fetchCountries()
        }
        super.onNetworkChanged(isAvailable)
    }

    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            // Code 1 retries login with this device's Android ID and code 5 refetches countries.
            // Other codes are ignored.
            1 -> loginViewModel.login(
                Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            )
            5 -> loginViewModel.fetchCountries()
        }
    }

    override fun onResume() {
        super.onResume()
        getToolbar().root.visibility = View.GONE
        // Any non-empty stored access token counts as logged in. The screen then navigates to
        // account listing with other_student set to false.
        if (!PreferenceHelper.getPreferences("user_db").getString("access_token", "").equals("", true)) {
            navigateTo(
                R.id.accountListing, bundleOf("other_student" to false), R.id.loginFragment,
                true
            )
        } else
            loginViewModel.fetchCountries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentLoginBinding
        loginViewModel.initialize()
        mBinding.toolbarInstructor.imvBack.setOnClickListener(LoginBackClickListener(this@LoginFragment))
        getToolbar().root?.visibility = View.VISIBLE
        mBinding.toolbarInstructor.tvTitle.text = getString(R.string.login)
        mBinding.toolbarInstructor.imvRight.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.imvBack.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.tvRightTitle.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.toolbarContainer.setBackgroundColor(requireContext().getColor(R.color.transparent))
        loginViewModel.loginState.observe(viewLifecycleOwner, LoginStateObserver(this@LoginFragment))
        loginViewModel.event.observe(viewLifecycleOwner, LoginEventObserver(this@LoginFragment))
        //set lockout
        loginViewModel.savedDeviceId = getUserPreferences().getString("device_unique_id", "").orEmpty()
        loginViewModel.deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        // Lockout state is restored only when this device's id matches the stored one. Otherwise
        // nothing is read from preferences here.
        loginViewModel.isSameDevice = (loginViewModel.deviceId == loginViewModel.savedDeviceId)
        if (loginViewModel.isSameDevice) {
            // A missing last login time defaults to 0, which makes the elapsed time large enough
            // to reset the state. If lockoutDuration were 60000 ms and 20000 ms had passed, 40000
            // ms of lockout would remain, and the saved attempt count would be restored.
            loginViewModel.elapsedTime = Calendar.getInstance().timeInMillis - getUserPreferences().getLong("user_last_login_time", 0L)
            if (loginViewModel.elapsedTime < loginViewModel.lockoutDuration) {
                loginViewModel.lockoutDuration -= loginViewModel.elapsedTime
                loginViewModel.loginAttempts.setValue(getUserPreferences().getInt("user_login_attempt", 0))
            } else {
                resetLoginState()
            }
        }
        // The observer is registered after the attempt count is set, so it receives the restored
        // value when it starts observing.
        loginViewModel.loginAttempts.observe(viewLifecycleOwner, LoginAttemptsObserver(this@LoginFragment))
        mBinding.tvLanguage.text = LanguageHelper.getLanguageDisplayName(
            requireContext(),
            sharedPreferences.getString("selected_language", "en") ?: "en"
        )
        loginViewModel.appVersion.setValue("5.0.14")
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(FcmTokenListener.instance)

        mBinding.etEmail.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
    }

    /**
     * Clears the stored device id, attempt count and last login time in user preferences. The view
     * model's lockout fields are left unchanged.
     */
    fun resetLoginState() {
        getUserPreferences().putValue("device_unique_id", null)
        getUserPreferences().putValue("user_login_attempt", 0)
        getUserPreferences().putValue("user_last_login_time", 0)
    }

    /**
     * One shared instance, reachable only through instance, saves each delivered Firebase instance
     * ID token under fcm_id in app_db preferences, replacing any earlier value.
     */
    class FcmTokenListener<TResult> private constructor() : OnSuccessListener<InstanceIdResult> {

        companion object {
            val instance = FcmTokenListener<Any>()
        }

        override fun onSuccess(instanceIdResult: InstanceIdResult) {
            PreferenceHelper.getPreferences("app_db").putValue("fcm_id", instanceIdResult.token)
        }
    }
}
