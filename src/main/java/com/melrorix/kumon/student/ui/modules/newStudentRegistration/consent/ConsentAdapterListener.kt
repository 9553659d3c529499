package com.melrorix.kumon.student.ui.modules.newStudentRegistration.consent

/** "View document" on a consent row: opens the document of the row's type (or the first). */
class ConsentAdapterListener(private val fragment: ConsentFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val documents = fragment.consentViewModel.consentDocumentList
        val type = fragment.consentViewModel.consentItems.getOrNull(position)?.type
        val document = documents.firstOrNull { it.type == type } ?: documents.firstOrNull() ?: return
        fragment.showConsentPdf(document)
    }
}
