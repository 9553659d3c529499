package com.melrorix.kumon.student.ui.modules.addAccount

import androidx.lifecycle.Observer

/** Terms accepted on the server: the box stays ticked and locked until the student ID changes. */
class TermsObserver(private val fragment: AddAccountFragment) : Observer<Boolean?> {

    override fun onChanged(accepted: Boolean?) {
        if (accepted != true) return
        fragment.addAccVM.termsEvent.value = null
        fragment.termsChecked = true
        fragment.mBinding.checkTerms.isChecked = true
        fragment.mBinding.checkTerms.isEnabled = false
    }
}
