package com.melrorix.kumon.student.ui.modules.login.freeTrial

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

/**
 * Result of the code check. A right code stores the trial session (token, trial code and country, the
 * free-trial flag) and opens the audio library, the free-trial home, alone on the back stack. A wrong
 * code shows the server's message and counts one attempt.
 */
class FreeTrialCodeObserver(private val fragment: FreeTrialCodeFragment) : Observer<FreeTrialResult<FreeTrialSession>?> {

    override fun onChanged(result: FreeTrialResult<FreeTrialSession>?) {
        if (result == null) return
        val vm = fragment.vmFreeTrial
        vm.codeVerificationResult.value = null
        when (result) {
            is FreeTrialResult.Success -> {
                val session = result.data ?: return
                val prefs = PreferenceHelper.getPreferences("user_db")
                prefs.putValue("access_token", session.accessToken)
                prefs.putValue("documentUrl", session.documentUrl)
                prefs.putValue("free_trial_code", session.freeTrialCode)
                prefs.putValue("country_code", session.countryCode)
                (fragment.requireActivity() as StudentActivity).freeTrial = true
                vm.loginAttempts.value = 0
                fragment.navigateTo(R.id.audioDashBoardFragment, null, R.id.loginFragment, true)
            }
            is FreeTrialResult.Failure -> {
                vm.showError(result.message)
                vm.loginAttempts.value = (vm.loginAttempts.value ?: 0) + 1
            }
            is FreeTrialResult.NetworkError -> vm.showError(result.message)
        }
    }
}
