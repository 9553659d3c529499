package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps the form's links inside the web view and hides the loader once a page is shown. */
class FormsWebViewClient(private val fragment: FormsWebViewFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.hideProgress()
    }
}

/** Back: the previous page of the form, else the previous screen. */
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
