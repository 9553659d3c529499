package com.melrorix.kumon.student.addaccount

import android.view.View
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentCenterRequestBinding
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.addaccount.AddAccountTestSupport.confirmDialog
import com.melrorix.kumon.student.addaccount.AddAccountTestSupport.tapItem
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.modules.addAccount.AddAccountRequest
import com.melrorix.kumon.student.ui.modules.addAccount.TermsAcceptRequest
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterRequestFragment
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CenterRequestTest {

    /** The parent's student Noah (centre C01), linked as the add-account screen does, picked as the listing does. */
    private fun pickLinkedStudent() {
        runBlocking {
            ApiClient.getApiService().acceptTerms(TermsAcceptRequest(1, "AUS"))
            ApiClient.getApiService().addAccount(AddAccountRequest("AUS000654321", "Noah", "Lee", "", "AUS", "C01", false))
        }
        PreferenceHelper.getPreferences("user_db").putValue("student_id", "AUS000654321")
        AppSession.centerInfo = CenterInfo(
            studentId = "AUS000654321", parentStudentId = "", centerId = "C01", countryCode = "AUS",
            approvalStatus = CenterInfo.ApprovalStatus(1), parentDetails = null
        )
    }

    /** J9: the centres of the student's country but the current one; search, pick, confirm; the server stores the request. */
    @Test
    fun requestsAnotherCentre() {
        val (activity, screen) = AddAccountTestSupport.open<CenterRequestFragment>(R.id.centerRequestFragment) { pickLinkedStudent() }
        val form = screen.getViewDataBinding() as FragmentCenterRequestBinding
        waitFor { form.recycleCenters.adapter?.itemCount == 3 }
        form.etSearch.setText("hornsby")
        waitFor { form.recycleCenters.adapter?.itemCount == 1 }
        form.recycleCenters.tapItem(0)
        form.btnProceed.performClick()
        waitFor { dialogText().contains("Send a request to move to Kumon Hornsby?") }
        confirmDialog()
        waitFor { dialogText().contains("Your request to move to Kumon Hornsby has been sent to the centre.") }
        val request = server.all("centre_requests", "student_id", "AUS000654321").single()
        assertEquals("C04", StandInServer.text(request, "center_id"))
        assertEquals("C01", StandInServer.text(request, "from_center_id"))
        assertEquals("pending", StandInServer.text(request, "status"))
        confirmDialog()
        AddAccountTestSupport.waitForBack(activity, R.id.centerRequestFragment)
    }

    /** A search without matches shows the empty state; proceeding without a pick shows the screen's message. */
    @Test
    fun noMatchAndNoPick() {
        val (_, screen) = AddAccountTestSupport.open<CenterRequestFragment>(R.id.centerRequestFragment)
        val form = screen.getViewDataBinding() as FragmentCenterRequestBinding
        waitFor { (form.recycleCenters.adapter?.itemCount ?: 0) > 0 }
        form.etSearch.setText("zzz")
        waitFor { form.tvEmptyMessage.visibility == View.VISIBLE }
        assertEquals(View.GONE, form.btnProceed.visibility)
        form.ivCancelSearch.performClick()
        waitFor { form.btnProceed.visibility == View.VISIBLE }
        form.btnProceed.performClick()
        waitFor { dialogText().isNotEmpty() }
        assertTrue(dialogText().contains(screen.getString(R.string.center_request_error_select)))
    }
}
