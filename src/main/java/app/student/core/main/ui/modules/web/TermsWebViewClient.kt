package app.student.core.main.ui.modules.web

import android.webkit.WebView
import android.webkit.WebViewClient
import com.melrorix.kumon.student.ui.base.BaseFragment

/** Keeps the form's pages in the screen's web view and hides the loader when a page is done. */
class TermsWebViewClient(private val fragment: BaseFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.hideProgress()
    }
}
