/*
 * Exercises the forms screen, KCFragment, under Robolectric against the test server. The tests
 * cover its two lists, downloading an application form's PDF through DownloadManager, opening a
 * form page and coming back, the empty state, and submitting an e-application form. A last test
 * covers the shared WebViewFragment. openForms opens the screen and waits for rows in the forms
 * list. kc returns null while another fragment is current, so waits can keep polling during
 * navigation. fetch reads a URL over HTTP, so the tests check what the server actually serves at
 * the address a view loaded.
 */
package com.melrorix.kumon.student.forms

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.navController
import com.melrorix.kumon.student.AppTestSupport.openForStudent
import com.melrorix.kumon.student.AppTestSupport.row
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.EKCApplicationFormFragment
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.FormsWebViewFragment
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KCFragment
import com.melrorix.kumon.webView.WebViewFragment
import com.kumon.mykumon.databinding.FragmentEkcApplicationformBinding
import com.kumon.mykumon.databinding.ItemKcApplicationformBinding
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FormsTest {

    private fun openForms(): StudentActivity {
        val activity = openForStudent(R.id.kc)
        // The elvis operator turns a missing fragment, binding or adapter into zero rows, so the
        // wait keeps polling instead of throwing.
        waitFor { kc(activity)?.mBinding?.rvKC?.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    private fun kc(activity: StudentActivity) = currentFragment(activity) as? KCFragment

    /**
     * readText decodes the body as UTF-8, which is enough for the PDF header check and for plain
     * page text.
     */
    private fun fetch(url: String) = URL(url).readText()

    /** J22 + J24: the student's forms from the server, a PDF download, a form page with its header. */
    @Test
    fun formsListDownloadsPdfAndOpensFormPage() {
        val activity = openForms()
        val list = kc(activity)!!.mBinding
        assertEquals(2, list.rvApplicationForm.adapter!!.itemCount)
        // Row 1 is the accepted application, going by the adapter's order.
        val accepted = DataBindingUtil.getBinding<ItemKcApplicationformBinding>(row(list.rvApplicationForm, 1))!!
        assertEquals("Epping Centre", accepted.tvCenterName.text.toString())
        assertEquals("Accepted", accepted.tvApplicationStatus.text.toString())

        // The PDF is queued with DownloadManager, whose shadow keeps every request. requestCount -
        // 1 reads back the newest request so its URL can be checked.
        accepted.tvApplicationFormPDF.performClick()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val url = shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString()
        assertEquals(server.fileUrl("documents/kc_application_form.pdf"), url)
        assertTrue(fetch(url).startsWith("%PDF-"))
        // The second click queues another request. Toasts are reset after it, so the count below
        // sees only what the completion broadcast causes.
        accepted.tvApplicationFormPDF.performClick()
        ShadowToast.reset()
        // A completed-download broadcast reaches the receiver the fragment registered and must
        // give exactly one toast, even though two downloads were queued.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        idle()
        assertEquals(1, ShadowToast.shownToastCount())

        // The first form row opens the form web view. Its title and loaded URL are checked, and
        // the page body is fetched to show the URL serves that form.
        row(list.rvKC, 0).performClick()
        idle()
        val page = currentFragment(activity) as FormsWebViewFragment
        assertEquals("Holiday class schedule", page.mBinding.tvTitle.text.toString())
        val link = shadowOf(page.mBinding.webView).lastLoadedUrl
        assertTrue(fetch(link).contains("Which weeks will the student be away?"))
        // The screen's back button returns to the list, and system back then leaves the list. The
        // last check shows the download receiver is unregistered once the fragment has gone.
        page.mBinding.imvBack.performClick()
        idle()
        assertEquals(R.id.kcFragment, currentDestination(activity))
        activity.onBackPressed()
        idle()
        assertFalse(shadowOf(activity.application).registeredReceivers.any { it.broadcastReceiver is KCFragment.DownloadCompleteReceiver })
    }

    /** The shared empty state stays hidden while the application forms show. */
    @Test
    fun emptyStateOnlyWhenBothListsAreEmpty() {
        // The student_id of every form returned for student 101 is changed, so the forms list
        // loads empty while the application forms still load. The finally block sets the id back
        // even if the test fails.
        val forms = server.all("kc_forms", "student_id", "101")
        forms.forEach { it.addProperty("student_id", "none") }
        try {
            val activity = openForStudent(R.id.kc)
            waitFor { kc(activity)?.mBinding?.rvApplicationForm?.adapter?.itemCount ?: 0 > 0 }
            // While one list still shows rows, the shared empty image must stay hidden.
            assertEquals(View.GONE, kc(activity)!!.mBinding.imvEmptyScreen.visibility)
        } finally {
            forms.forEach { it.addProperty("student_id", "101") }
        }
    }

    /** J23: fill the e-application form, accept the terms, submit; the list shows the new status. */
    @Test
    fun applicationFormIsSubmittedAndListShowsStatus() {
        val activity = openForms()
        // Row 0's status text opens the e-application form for that centre.
        DataBindingUtil.getBinding<ItemKcApplicationformBinding>(row(kc(activity)!!.mBinding.rvApplicationForm, 0))!!.tvApplicationStatus.performClick()
        idle()
        val form = currentFragment(activity) as EKCApplicationFormFragment
        val binding = form.getViewDataBinding() as FragmentEkcApplicationformBinding
        // The student's name appearing shows the form has loaded before the terms are touched.
        waitFor { binding.tvStudentName.text.toString() == "Mia Morgan" }

        // The terms box opens a dialog whose web view loads the terms PDF, and the box becomes
        // checked through that dialog's accept button.
        binding.checkTerms.performClick()
        val terms = ShadowDialog.getLatestDialog()
        val termsView = terms.findViewById<WebView>(R.id.webView)
        assertEquals(server.fileUrl("documents/kc_terms_and_conditions.pdf"), shadowOf(termsView).lastLoadedUrl)
        terms.findViewById<View>(R.id.btnAccept).performClick()
        assertTrue(binding.checkTerms.isChecked)

        // the phone is required and still empty
        binding.btnSubmit.performClick()
        // The phone error appears in a dialog, which is dismissed so the next dialog check sees a
        // new one.
        waitFor { dialogText().contains(activity.getString(R.string.ekc_error_phone)) }
        ShadowDialog.getLatestDialog().dismiss()

        binding.etPhone.setText("0400 111 222")
        // After a valid submit the screen returns to the list and the row reads Submitted. The
        // server's record for centre KC2041 then holds status 1 and the phone exactly as entered.
        binding.btnSubmit.performClick()
        waitFor { kc(activity)?.mBinding?.rvApplicationForm?.adapter?.itemCount ?: 0 > 0 }
        waitFor {
            DataBindingUtil.getBinding<ItemKcApplicationformBinding>(row(kc(activity)!!.mBinding.rvApplicationForm, 0))!!
                .tvApplicationStatus.text.toString() == "Submitted"
        }
        val stored = server.find("kc_application_forms", "center_kidzdb_id", "KC2041")
        assertEquals(1, stored.get("application_status").asInt)
        assertEquals("0400 111 222", stored.get("phone").asString)
    }

    /** J32: the common web view shows its header and URL; back leaves it. */
    @Test
    fun commonWebViewLoadsArgumentsAndGoesBack() {
        val activity = openForms()
        val url = server.fileUrl("documents/kc_terms_and_conditions.pdf")
        // createArguments carries the title and URL. The fragment must show that title and load
        // that URL directly in its web view.
        navController(activity).navigate(R.id.webViewFragment, WebViewFragment.createArguments("Terms", url))
        idle()
        val web = currentFragment(activity) as WebViewFragment
        assertEquals("Terms", web.mBinding.tvTitle.text.toString())
        assertEquals(url, shadowOf(web.mBinding.webView).lastLoadedUrl)
        // The extra idle leaves time for any error dialog from the load, and the SSL pinning
        // message must not be among the dialog text.
        idle()
        assertFalse(dialogText().contains(activity.getString(R.string.ssl_pinning_err_msg)))
        // The back button pops the web view and leaves the forms list current.
        web.mBinding.btnBack.performClick()
        idle()
        assertEquals(R.id.kcFragment, currentDestination(activity))
    }
}
