package com.melrorix.kumon.student.addaccount

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.kumon.mykumon.databinding.FragmentAccountListingBinding
import com.kumon.mykumon.databinding.ItemStudentAccountsBinding
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.modules.accountListing.AccountListingFragment
import com.melrorix.kumon.student.ui.modules.accountListing.StudentAccountAdapter
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.utils.AppSession
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the add-account, centre request and Australian registration tests. */
object AddAccountTestSupport {

    /** Starts the app and logs the seeded parent in; [fromListing] runs on the account listing, then [destination] is opened. */
    fun <T> open(destination: Int, fromListing: (StudentActivity) -> Unit = {}): Pair<StudentActivity, T> {
        val activity = AppTestSupport.launchFromSplash()
        AppTestSupport.logIn(activity, "PARENT01", "Passw0rd!")
        // the listing shows the parent's students and keeps the session's documents
        AppTestSupport.waitFor { listingNames(activity).isNotEmpty() && AppSession.documents.isNotEmpty() }
        fromListing(activity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        if (AppTestSupport.currentDestination(activity) != destination) host.navController.navigate(destination)
        AppTestSupport.waitFor { AppTestSupport.currentDestination(activity) == destination && AppTestSupport.currentFragment(activity)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return activity to AppTestSupport.currentFragment(activity) as T
    }

    /** The rows of the account listing, when it is the screen shown. */
    fun listingRows(activity: StudentActivity): List<ItemStudentAccountsBinding> {
        val listing = AppTestSupport.currentFragment(activity) as? AccountListingFragment ?: return emptyList()
        val list = (listing.getViewDataBinding() as FragmentAccountListingBinding).rvAccounts
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ItemStudentAccountsBinding>(list.getChildAt(it)) }
    }

    fun listingNames(activity: StudentActivity) = listingRows(activity).map { it.tvStudentName.text.toString() }

    /** Every account the listing holds, on screen or below it. */
    fun listingAccounts(activity: StudentActivity): List<CenterInfo> {
        val listing = AppTestSupport.currentFragment(activity) as? AccountListingFragment ?: return emptyList()
        val adapter = (listing.getViewDataBinding() as FragmentAccountListingBinding).rvAccounts.adapter as? StudentAccountAdapter
        return adapter?.currentList.orEmpty()
    }

    /** Lays the list out and taps its item at [position]. */
    fun RecyclerView.tapItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTestSupport.idle()
    }

    /** Taps the positive button of the alert showing. */
    fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
    }

    /** Accepts the terms document in its dialog. */
    fun acceptTermsDocument() {
        AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAccept) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAccept).performClick()
        AppTestSupport.idle()
    }
}
