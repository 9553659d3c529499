/*
 * Click listener that triggers the host activity's back handling, as a back key press would.
 */
package com.melrorix.kumon.webView

import android.view.View
import androidx.fragment.app.Fragment

class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
