/*
 * Two helpers for a web form fragment: a WebView client that hides the fragment's progress
 * indicator when a page finishes loading, and a back listener that steps back through the WebView
 * history and only leaves the screen when no history is left.
 */
package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class FormsWebViewClient(private val fragment: FormsWebViewFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.hideProgress()
    }
}

class FormBackClickListener(private val fragment: FormsWebViewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val webView = fragment.mBinding.webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            fragment.requireActivity().onBackPressed()
        }
    }
}
