/*
 * Covers the answer book search, quick help, friend recommendation and contact us screens, each
 * opened for a student and checked against what the test server returns. Bindings and fragments
 * are read through lambdas, so every waitFor poll looks at the fragment that is current at that
 * moment and at its present binding. Web view tests poll the shadow's last loaded URL or data,
 * because the pages load asynchronously after the screen opens.
 */
package com.melrorix.kumon.student.more

import android.view.View
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAnswerBookBinding
import com.kumon.mykumon.databinding.FragmentQuickHelpBinding
import com.kumon.mykumon.databinding.FragmentTermsConditionBinding
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.listingRow
import com.melrorix.kumon.student.AppTestSupport.loggedIn
import com.melrorix.kumon.student.AppTestSupport.navController
import com.melrorix.kumon.student.AppTestSupport.openForStudent
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.ui.modules.webView.ContactUsWebViewFragment
import com.melrorix.kumon.student.ui.modules.webView.FriendRecommendationWebViewFragment
import androidx.core.os.bundleOf
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBookFragment
import com.melrorix.kumon.student.ui.modules.studentMore.quickHelp.QuickHelpFragment
import com.melrorix.kumon.student.utils.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreTest {

    /** J27: the student's answer books from the server, looked up by code; no match shows the message. */
    @Test
    fun answerBookLooksUpByCode() {
        val activity = openForStudent(R.id.answerBookFragment)
        // A lambda rather than a value, because the current fragment and its binding must be read
        // again on each poll.
        val binding = { (currentFragment(activity) as AnswerBookFragment).getViewDataBinding() as FragmentAnswerBookBinding }
        waitFor { binding().rvAnswerBook.adapter?.itemCount == 3 }
        // The search filters by code: an unknown code empties the list and shows the empty text,
        // and an exact code narrows the list to one row and hides the empty text again.
        binding().etSearch.setText("ZZ9")
        waitFor { binding().rvAnswerBook.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, binding().tvEmpty.visibility)
        binding().etSearch.setText("MAA102")
        waitFor { binding().rvAnswerBook.adapter?.itemCount == 1 }
        assertEquals(View.GONE, binding().tvEmpty.visibility)
    }

    /** J28: the current context's help file in the web view. */
    @Test
    fun quickHelpLoadsTheContextPage() {
        // contextIdSlugs is cleared first, so the later assertion shows that the quick help flow
        // itself set it to general.
        AppSession.contextIdSlugs = emptyList()
        val activity = openForStudent(R.id.settingsFragment)
        activity.findViewById<View>(R.id.viewFaq).performClick()
        val binding = { (currentFragment(activity) as QuickHelpFragment).getViewDataBinding() as FragmentQuickHelpBinding }
        waitFor { shadowOf(binding().myWebView).lastLoadedUrl != null }
        assertEquals(server.fileUrl("help/quick_help.html"), shadowOf(binding().myWebView).lastLoadedUrl)
        assertEquals(listOf("general"), AppSession.contextIdSlugs)
        // The toolbar's back returns to settings, and system back then returns to the account
        // listing.
        binding().toolbarInstructor.imvBack.performClick()
        assertEquals(R.id.settingsFragment, currentDestination(activity))
        activity.onBackPressed()
        assertEquals(R.id.accountListing, currentDestination(activity))
    }

    /** J26: after picking a student, the form page carries the student and centre. */
    @Test
    fun friendRecommendationCarriesStudentAndCentre() {
        val activity = loggedIn()
        // Picking the student from the listing makes them current. The friend recommendation page
        // then builds its URL query from that student and their centre.
        listingRow(activity, "Mia Morgan").root.performClick()
        waitFor { currentDestination(activity) == R.id.studentHomeFragment }
        navController(activity).navigate(R.id.friendRecommendationWebViewFragment,
            bundleOf(FriendRecommendationWebViewFragment.WEB_VIEW_HEADER to "Friend recommendation"))
        val fragment = { currentFragment(activity) as FriendRecommendationWebViewFragment }
        waitFor { shadowOf(fragment().mBinding.webView).lastLoadedUrl != null }
        val url = shadowOf(fragment().mBinding.webView).lastLoadedUrl
        // The URL is passed as the failure message, so a failed check shows what was loaded.
        assertTrue(url, url.endsWith("Student_ID=101&Student_Name=Mia Morgan&Center_Name=Kumon Parramatta"))
        assertEquals("Friend recommendation", fragment().mBinding.toolbarInstructor.tvTitle.text)
    }

    /** J25: contact us shows the server's page under its header. */
    @Test
    fun contactUsShowsTheServersPage() {
        // The contact page arrives as HTML through loadDataWithBaseURL rather than as a URL, so
        // the wait polls lastLoadDataWithBaseURL. The fragment reuses the terms layout's binding
        // class.
        val activity = openForStudent(R.id.contactUsWebViewFragment, ContactUsWebViewFragment.createArguments("Contact us"))
        val fragment = { currentFragment(activity) as ContactUsWebViewFragment }
        val binding = { fragment().getViewDataBinding() as FragmentTermsConditionBinding }
        waitFor { shadowOf(binding().webView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(binding().webView).lastLoadDataWithBaseURL.data
        // The page text must hold the contact email and the billing line built from the address
        // parts.
        assertTrue(page, page.contains("support@example.com") && page.contains("Billing address: 12 Church Street, , Parramatta 2150"))
        assertEquals("Contact us", binding().toolbarInstructor.tvTitle.text)
    }
}
