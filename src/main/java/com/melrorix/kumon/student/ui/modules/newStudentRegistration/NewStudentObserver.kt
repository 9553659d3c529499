/*
 * Merges each new RegistrationInfo into the shared draft held by the registration view model.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationInfo
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre.SelectCentreFragment

class NewStudentObserver(private val fragment: NewStudentRegistrationFragment) : Observer<RegistrationInfo?> {
    override fun onChanged(info: RegistrationInfo?) {
        info ?: return
        val viewModel = fragment.getNewStudentRegVM()
        val draft = info.draft
        // A server draft is adopted only when no centre is chosen yet or it names the same centre,
        // so a different choice is kept. The draft is then set to null so it applies once, and the
        // centre picker's consume() reposts its cached groups.
        if (draft != null && viewModel.registration.centre.orEmpty() in listOf("", draft.centre)) {
            viewModel.registration = draft
            info.draft = null
            val host = fragment.childFragmentManager.findFragmentById(R.id.registrationNavHost)
            (host?.childFragmentManager?.primaryNavigationFragment as? SelectCentreFragment)?.selectCentreVm?.consume()
        }
        // Only blank or null fields are filled from the config, so values already in the draft
        // take precedence.
        val registration = viewModel.registration
        if (registration.country.isNullOrBlank()) registration.country = info.country
        if (registration.countryName.isNullOrBlank()) registration.countryName = info.countryName
        if (registration.address.country.isNullOrBlank()) registration.address.country = info.countryName
        registration.title = registration.title ?: info.title
        registration.fieldSettings = registration.fieldSettings ?: info.fieldSettings
    }
}
