// TEMPORARY stand-in (branch profile only, removed before finishing): the settings screen imports the
// contact-us screen, which issue 13 writes; this empty screen lets settings compile and be reached.
package com.melrorix.kumon.student.ui.modules.webView

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class ContactUsWebViewFragment : Fragment() {
    companion object {
        fun createArguments(header: String): Bundle = bundleOf("WEB_VIEW_HEADER" to header)
    }
}
