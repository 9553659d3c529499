/*
 * Shows a full-screen dialog that loads a document URL in a WebView and reports accept or decline
 * through callback. The host fragment's progress indicator shows while the page loads and hides
 * when it finishes or the dialog closes.
 */
package com.melrorix.kumon.student.ui.modules.documents.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.project.kumon.common.databinding.DialogEkcTermsAndConditionBinding

class TermsDocumentsDialog(
    activity: BaseActivity,
    fragment: BaseFragment,
    private val url: String,
    type: String,
    private val documentTitle: String = "",
    private val dialogHost: BaseFragment,
    private val callback: (Boolean) -> Unit
) : Dialog(activity) {

    private val binding = DialogEkcTermsAndConditionBinding.inflate(LayoutInflater.from(activity), null, false)

    init {
        setContentView(binding.root)
        // Back and outside taps don't close it. Only the two buttons call close, so callback fires
        // only through them.
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvTitle.text = documentTitle
        binding.btnAccept.setOnClickListener { close(true) }
        binding.btnDecline.setOnClickListener { close(false) }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                dialogHost.hideProgress()
            }
        }
    }

    override fun show() {
        super.show()
        // Progress is shown before loading starts, and onPageFinished hides it again.
        dialogHost.showProgress()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

    private fun close(accepted: Boolean) {
        // Hides progress in case the page never finished, and dismisses before reporting the
        // answer.
        dialogHost.hideProgress()
        dismiss()
        callback(accepted)
    }
}
