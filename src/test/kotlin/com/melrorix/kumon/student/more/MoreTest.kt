package com.melrorix.kumon.student.more

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.logIn
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.accountListing.AccountListingFragment
import com.melrorix.kumon.student.ui.modules.webView.ContactUsWebViewFragment
import com.melrorix.kumon.student.ui.modules.webView.FriendRecommendationWebViewFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.kumon.mykumon.databinding.FragmentAccountListingBinding
import com.kumon.mykumon.databinding.ItemStudentAccountsBinding
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBookFragment
import com.melrorix.kumon.student.ui.modules.studentMore.quickHelp.QuickHelpFragment
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreTest {

    /** Logs in, keeps the picked student as the account listing does, then opens [id] as home or settings do. */
    private fun open(id: Int, args: android.os.Bundle? = null): StudentActivity {
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        val prefs = PreferenceHelper.getPreferences("user_db")
        com.melrorix.kumon.student.AppTestSupport.waitForAccounts(activity)
        prefs.putValue("student_id", "101")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(id, args)
        idle()
        return activity
    }

    /** J27: the student's answer books from the server, looked up by code; no match shows the message. */
    @Test
    fun answerBookLooksUpByCode() {
        val activity = open(R.id.answerBookFragment)
        val binding = { (currentFragment(activity) as AnswerBookFragment).getViewDataBinding() as com.kumon.mykumon.databinding.FragmentAnswerBookBinding }
        waitFor { binding().rvAnswerBook.adapter?.itemCount == 3 }
        binding().etSearch.setText("ZZ9")
        waitFor { binding().rvAnswerBook.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, binding().tvEmpty.visibility)
        binding().etSearch.setText("MAA102")
        waitFor { binding().rvAnswerBook.adapter?.itemCount == 1 }
        assertEquals(View.GONE, binding().tvEmpty.visibility)
    }

    /** J28: the help file of the current context, through its download address, in the web view. */
    @Test
    fun quickHelpLoadsTheContextPage() {
        AppSession.contextIdSlugs = emptyList()
        val activity = open(R.id.settingsFragment)
        activity.findViewById<View>(R.id.viewFaq).performClick()
        val binding = { (currentFragment(activity) as QuickHelpFragment).getViewDataBinding() as com.kumon.mykumon.databinding.FragmentQuickHelpBinding }
        waitFor { shadowOf(binding().myWebView).lastLoadedUrl != null }
        assertEquals(server.fileUrl("help/quick_help.html"), shadowOf(binding().myWebView).lastLoadedUrl)
        assertEquals(listOf("general"), AppSession.contextIdSlugs)
        binding().toolbarInstructor.imvBack.performClick()
        assertEquals(R.id.settingsFragment, currentDestination(activity))
        activity.onBackPressed()
        assertEquals(R.id.accountListing, currentDestination(activity))
    }

    /** J26: after picking a student on the account listing, the form page carries the student and centre. */
    @Test
    fun friendRecommendationCarriesStudentAndCentre() {
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        waitFor { currentDestination(activity) == R.id.accountListing }
        val list = ((currentFragment(activity) as AccountListingFragment).getViewDataBinding() as FragmentAccountListingBinding).rvAccounts
        waitFor { list.childCount > 0 }
        (0 until list.childCount).map { DataBindingUtil.getBinding<ItemStudentAccountsBinding>(list.getChildAt(it))!! }
            .first { it.tvStudentName.text.toString() == "Mia Morgan" }.root.performClick()
        waitFor { currentDestination(activity) == R.id.studentHomeFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.friendRecommendationWebViewFragment,
            bundleOf(FriendRecommendationWebViewFragment.WEB_VIEW_HEADER to "Friend recommendation"))
        val fragment = { currentFragment(activity) as FriendRecommendationWebViewFragment }
        waitFor { shadowOf(fragment().mBinding.webView).lastLoadedUrl != null }
        val url = shadowOf(fragment().mBinding.webView).lastLoadedUrl
        assertTrue(url, url.endsWith("Student_ID=101&Student_Name=Mia Morgan&Center_Name=Kumon Parramatta"))
        assertEquals("Friend recommendation", fragment().mBinding.toolbarInstructor.tvTitle.text)
    }

    /** J25: contact us (from settings) shows the page the server keeps, under the header it was given. */
    @Test
    fun contactUsShowsTheServersPage() {
        val activity = open(R.id.contactUsWebViewFragment, ContactUsWebViewFragment.createArguments("Contact us"))
        val fragment = { currentFragment(activity) as ContactUsWebViewFragment }
        val binding = { fragment().getViewDataBinding() as com.kumon.mykumon.databinding.FragmentTermsConditionBinding }
        waitFor { shadowOf(binding().webView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(binding().webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("support@example.com") && page.contains("Billing address: 12 Church Street, , Parramatta 2150"))
        assertEquals("Contact us", binding().toolbarInstructor.tvTitle.text)
    }
}
