package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.view.View
import androidx.lifecycle.Observer

/** Splits the listing into the application forms and the other forms. */
class ListObserver(private val fragment: KCFragment) : Observer<KcFormsResponse?> {
    override fun onChanged(response: KcFormsResponse?) {
        fragment.vmKC.applicationFormResponse.value = ArrayList(response?.applicationForms.orEmpty())
        fragment.vmKC.kcResponse.value = ArrayList(response?.kcForms.orEmpty())
    }
}

/** A load finished (with or without data): the loader goes. */
class SyncStatusObserver(private val fragment: KCFragment) : Observer<Boolean> {
    override fun onChanged(synced: Boolean?) {
        fragment.hideProgress()
    }
}

/** The list's own back button. */
class KcBackClickListener(private val fragment: KCFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
