/*
 * Requests a move to another centre for Mia, who is at C01. The screen lists three other centres
 * in her country and refuses Proceed with none picked. A search narrows the list to one, and
 * confirming the pick sends the request. The server then holds one pending request for student 101
 * from C01 to C04. Confirming the success dialog leaves the screen.
 */
package com.melrorix.kumon.student.addaccount

import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentCenterRequestBinding
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.AppTestSupport.confirm
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.row
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterRequestFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CenterRequestTest {

    /** J9: her country's other centres; no pick is refused; search, pick, confirm: the server stores the request. */
    @Test
    fun requestsAnotherCentre() {
        // the parent taps Mia (centre C01) on the account listing, which opens her home
        val (activity, screen) = AddAccountTestSupport.open<CenterRequestFragment>(R.id.centerRequestFragment) {
            // Tapping her row opens her home; the wait holds until the listing is left.
            AppTestSupport.listingRow(it, "Mia Morgan").root.performClick()
            waitFor { currentDestination(it) != R.id.accountListing }
        }
        val form = screen.getViewDataBinding() as FragmentCenterRequestBinding
        // Her country's other centres: three rows.
        waitFor { form.recycleCenters.adapter?.itemCount == 3 }
        form.btnProceed.performClick()
        waitFor { dialogText().contains(screen.getString(R.string.center_request_error_select)) }
        ShadowDialog.getLatestDialog().dismiss()
        form.etSearch.setText("hornsby")
        waitFor { form.recycleCenters.adapter?.itemCount == 1 }
        // Row 0 is the only match for the search.
        row(form.recycleCenters, 0).performClick()
        form.btnProceed.performClick()
        waitFor { dialogText().contains("Send a request to move to Kumon Hornsby?") }
        confirm()
        waitFor { dialogText().contains("Your request to move to Kumon Hornsby has been sent to the centre.") }
        // `single` fails if no request or more than one was stored.
        val request = server.all("centre_requests", "student_id", "101").single()
        assertEquals("C04", StandInServer.text(request, "center_id"))
        assertEquals("C01", StandInServer.text(request, "from_center_id"))
        assertEquals("pending", StandInServer.text(request, "status"))
        // Confirms the success dialog, which closes the request screen.
        confirm()
        waitFor { currentDestination(activity) != R.id.centerRequestFragment }
    }
}
