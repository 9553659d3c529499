/*
 * Helpers for the add-account tests. `open` reaches a destination through the account listing and
 * returns the activity and the fragment. `listingAccounts` reads the listing adapter's data.
 * `acceptTermsDocument` taps Accept on the terms dialog.
 */
package com.melrorix.kumon.student.addaccount

import android.view.View
import android.widget.Button
import com.kumon.mykumon.databinding.FragmentAccountListingBinding
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.modules.accountListing.AccountListingFragment
import com.melrorix.kumon.student.ui.modules.accountListing.StudentAccountAdapter
import com.melrorix.kumon.student.ui.StudentActivity
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the add-account, centre request and Australian registration tests. */
object AddAccountTestSupport {

    /**
     * `fromListing` runs on the account listing; the caller uses it to tap through to
     * `destination`. Waiting for both the destination and the view means the returned fragment has
     * views to drive. `T` is cast unchecked, so a wrong type fails only where the caller first
     * uses it.
     */
    fun <T> open(destination: Int, fromListing: (StudentActivity) -> Unit = {}): Pair<StudentActivity, T> {
        val activity = AppTestSupport.openForStudent(destination, onListing = fromListing)
        AppTestSupport.waitFor { AppTestSupport.currentDestination(activity) == destination && AppTestSupport.currentFragment(activity)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return activity to AppTestSupport.currentFragment(activity) as T
    }

    /** Every account the listing holds, on screen or below it. */
    fun listingAccounts(activity: StudentActivity): List<CenterInfo> {
        // Empty when the listing is not the current screen.
        val listing = AppTestSupport.currentFragment(activity) as? AccountListingFragment ?: return emptyList()
        val adapter = (listing.getViewDataBinding() as FragmentAccountListingBinding).rvAccounts.adapter as? StudentAccountAdapter
        // `currentList` comes from the adapter's data, so rows scrolled out of view count too.
        return adapter?.currentList.orEmpty()
    }

    fun acceptTermsDocument() {
        // Waits until the latest dialog has the Accept button, i.e. the document dialog has
        // opened.
        AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAccept) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAccept).performClick()
        AppTestSupport.idle()
    }
}
