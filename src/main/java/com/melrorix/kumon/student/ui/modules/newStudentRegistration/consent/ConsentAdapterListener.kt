/*
 * Opens a consent PDF for a tapped row. It uses the document whose type matches the row's item
 * type, else the first document, and does nothing when there are no documents.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.consent

class ConsentAdapterListener(private val fragment: ConsentFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val documents = fragment.consentViewModel.consentDocumentList
        // A position outside consentItems gives a null type, which matches only documents whose
        // type is also null.
        val type = fragment.consentViewModel.consentItems.getOrNull(position)?.type
        val document = documents.firstOrNull { it.type == type } ?: documents.firstOrNull() ?: return
        fragment.showConsentPdf(document)
    }
}
