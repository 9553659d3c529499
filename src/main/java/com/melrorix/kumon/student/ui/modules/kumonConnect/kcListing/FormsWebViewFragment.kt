/*
 * Shows a web form inside a WebView and reuses the host StudentActivity's toolbar as a back bar.
 * onViewCreated enables JavaScript and popup windows, reads the title and form link from the
 * fragment arguments, and stores the link in the view model. It then loads whatever url the view
 * model holds and attaches the WebView client and back-button listener, both of which take this
 * fragment.
 */
package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.lifecycle.ViewModelProvider

import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentFormWebviewBinding
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel

class FormsWebViewFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the stored url belongs to the fragment's view model and is not
     * tied to the lifetime of its view.
     */
    val mViewModel: FormWebViewModel by lazy {
        ViewModelProvider(this@FormsWebViewFragment).get(FormWebViewModel::class.java)
    }
    lateinit var mBinding: FragmentFormWebviewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentFormWebviewBinding
        val myWebView: WebView = mBinding.webView
        val webSettings = myWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)
        // With wide viewport off, the page is laid out at the WebView's own width and any viewport
        // meta tag is ignored.
        webSettings.useWideViewPort = false

        (activity as StudentActivity).apply {
            // The host activity must be a StudentActivity, or the cast throws. Only the back arrow
            // and the toolbar container stay visible.
            toolbarInstructorBinding.apply {
                imvBack.visibility = View.VISIBLE
                imvBack.setImageResource(R.drawable.ic_back)
                tvTitle.visibility = View.INVISIBLE
                imvRight.visibility = View.INVISIBLE

                tvRightTitle.visibility = View.INVISIBLE
                toolbarContainer.visibility = View.VISIBLE
            }
        }
        showProgress()
        arguments?.let {
            mBinding.apply {
                myWebView.settings.javaScriptEnabled = true
                // The header key must hold a String. If the key is missing, get returns null and
                // the cast throws.
                tvTitle.text = it.get("WEB_VIEW_HEADER") as String
            }
            (it.getString("FORM_LINK"))?.let { formLink -> mViewModel.url = formLink }

        }
        // The url is read from the view model rather than from the arguments. When there is no
        // FORM_LINK argument, the view model's current url is loaded.
        val url = mViewModel.url
        mBinding.webView.loadUrl(url)
        mBinding.webView.webViewClient = FormsWebViewClient(this)
        mBinding.imvBack.setOnClickListener(FormBackClickListener(this))
    }


    /**
     * Retry requests are ignored on this screen.
     */
    override fun onRetry(resultCode: Int) {
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun getViewModel(): BaseViewModel
        = mViewModel

    override fun getBindingVariable(): Int
        = 37

    override fun getLayoutId(): Int
        = R.layout.fragment_form_webview

    override fun onDestroy() {
        super.onDestroy()
    }
}
