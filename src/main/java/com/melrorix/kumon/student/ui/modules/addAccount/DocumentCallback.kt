package com.melrorix.kumon.student.ui.modules.addAccount

/** The terms document's answer: accepted goes to the server and keeps the box ticked; declined unticks it. */
class DocumentCallback(private val fragment: AddAccountFragment) : (Boolean) -> Unit {

    override fun invoke(accepted: Boolean) {
        if (accepted) {
            fragment.termsChecked = true
            fragment.mBinding.checkTerms.isChecked = true
            fragment.addAccVM.acceptTerms()
        } else {
            fragment.mBinding.checkTerms.isChecked = false
        }
    }
}
