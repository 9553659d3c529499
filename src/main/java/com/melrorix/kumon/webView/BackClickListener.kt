package com.melrorix.kumon.webView

import android.view.View
import androidx.fragment.app.Fragment

/** Back arrow of a screen's toolbar. */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
