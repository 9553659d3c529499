package com.melrorix.kumon.student.addaccount

import android.view.View
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentCenterRequestBinding
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.addaccount.AddAccountTestSupport.confirmDialog
import com.melrorix.kumon.student.addaccount.AddAccountTestSupport.tapItem
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterRequestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CenterRequestTest {

    /** The parent taps the approved student Mia (centre C01) on the account listing, which opens her home. */
    private fun pickMia(activity: StudentActivity) {
        AddAccountTestSupport.listingRows(activity).first { it.tvStudentName.text.toString() == "Mia Morgan" }.root.performClick()
        waitFor { currentDestination(activity) != R.id.accountListing }
    }

    /** J9: from the student's home, the centres of her country but her own; search, pick, confirm; the server stores the request. */
    @Test
    fun requestsAnotherCentre() {
        val (activity, screen) = AddAccountTestSupport.open<CenterRequestFragment>(R.id.centerRequestFragment) { pickMia(it) }
        val form = screen.getViewDataBinding() as FragmentCenterRequestBinding
        waitFor { form.recycleCenters.adapter?.itemCount == 3 }
        form.etSearch.setText("hornsby")
        waitFor { form.recycleCenters.adapter?.itemCount == 1 }
        form.recycleCenters.tapItem(0)
        form.btnProceed.performClick()
        waitFor { dialogText().contains("Send a request to move to Kumon Hornsby?") }
        confirmDialog()
        waitFor { dialogText().contains("Your request to move to Kumon Hornsby has been sent to the centre.") }
        val request = server.all("centre_requests", "student_id", "101").single()
        assertEquals("C04", StandInServer.text(request, "center_id"))
        assertEquals("C01", StandInServer.text(request, "from_center_id"))
        assertEquals("pending", StandInServer.text(request, "status"))
        confirmDialog()
        waitFor { currentDestination(activity) != R.id.centerRequestFragment }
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
