package com.melrorix.kumon.webView

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps links inside the web view and closes the fragment's progress dialog once the page is done. */
class CustomWebViewClient(private val fragment: WebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.progressDialog?.dismiss()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            fragment.progressDialog?.dismiss()
        }
    }
}
