/*
 * Lets a postal code search through only while the fragment is attached and the trimmed text has
 * at least 4 characters; " 1234 " passes, "123" does not.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.address

import io.reactivex.functions.Predicate

class AddressSearchObserver(private val fragment: AddressDetailFragment) : Predicate<CharSequence> {
    override fun test(text: CharSequence): Boolean = fragment.isAdded && text.toString().trim().length >= 4
}
