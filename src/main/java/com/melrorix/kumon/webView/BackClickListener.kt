package com.melrorix.kumon.webView

import android.view.View
import androidx.fragment.app.Fragment

/** A screen's own back button: back to the previous screen. */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
