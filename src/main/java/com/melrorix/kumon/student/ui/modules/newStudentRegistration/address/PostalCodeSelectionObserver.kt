/*
 * For each text it receives, searches postal codes with the trimmed text and the country code of
 * the given data. It stops early when the fragment is detached, because ViewModelProvider throws
 * for a detached fragment.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.address

import androidx.lifecycle.ViewModelProvider
import com.melrorix.kumon.common.model.AudPostalCodeDetailVO
import io.reactivex.functions.Consumer

class PostalCodeSelectionObserver(
    private val fragment: AddressDetailFragment,
    private val data: AudPostalCodeDetailVO.AudPostalCodeList.PostalCodeData
) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        if (!fragment.isAdded) return
        ViewModelProvider(fragment).get(AddressDetailViewModel::class.java)
            .searchPostalCode(data.countryCode, text.toString().trim())
    }
}
