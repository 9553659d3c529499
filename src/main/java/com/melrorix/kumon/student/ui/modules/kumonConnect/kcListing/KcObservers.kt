/*
 * Hooks for the forms listing fragment. ListObserver splits each response into the two LiveData
 * lists the screen shows, SyncStatusObserver hides progress when a sync result arrives, and
 * KcBackClickListener leaves the screen.
 */
package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.view.View
import androidx.lifecycle.Observer

class ListObserver(private val fragment: KCFragment) : Observer<KcFormsResponse?> {
    override fun onChanged(response: KcFormsResponse?) {
        // A null response yields two empty lists, which clears both tables.
        fragment.vmKC.applicationFormResponse.value = ArrayList(response?.applicationForms.orEmpty())
        fragment.vmKC.kcResponse.value = ArrayList(response?.kcForms.orEmpty())
    }
}

class SyncStatusObserver(private val fragment: KCFragment) : Observer<Boolean> {
    override fun onChanged(synced: Boolean?) {
        fragment.hideProgress()
    }
}

class KcBackClickListener(private val fragment: KCFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
