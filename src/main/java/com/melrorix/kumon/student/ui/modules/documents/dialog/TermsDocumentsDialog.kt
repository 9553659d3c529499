package com.melrorix.kumon.student.ui.modules.documents.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.project.kumon.common.databinding.DialogEkcTermsAndConditionBinding

/**
 * Shows a terms document (the PDF at [url]) with its title, and Accept / Decline. The [actionMode]
 * fragment's loader shows while the document loads; [callback] gets true when accepted.
 */
class TermsDocumentsDialog(
    activity: BaseActivity,
    fragment: BaseFragment,
    private val url: String,
    type: String,
    private val documentTitle: String = "",
    private val actionMode: BaseFragment,
    private val callback: (Boolean) -> Unit
) : Dialog(activity) {

    private val binding = DialogEkcTermsAndConditionBinding.inflate(LayoutInflater.from(activity), null, false)

    init {
        setContentView(binding.root)
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvTitle.text = documentTitle
        binding.btnAccept.setOnClickListener { close(true) }
        binding.btnDecline.setOnClickListener { close(false) }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                actionMode.hideProgress()
            }
        }
    }

    override fun show() {
        super.show()
        actionMode.showProgress()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

    private fun close(accepted: Boolean) {
        actionMode.hideProgress()
        dismiss()
        callback(accepted)
    }
}
