package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

/** The terms document's answer: accepted keeps the box ticked; declined unticks it. */
class TermsDialogCallback(private val fragment: RegisterAusFragment) : (Boolean) -> Unit {

    override fun invoke(accepted: Boolean) {
        fragment.termsAccepted = accepted
        fragment.mViewModel.termsAccepted = accepted
        fragment.mBinding.checkTerms.isChecked = accepted
    }
}
