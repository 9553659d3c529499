/*
 * Shows a web page inside a WebView, with the title and address taken from the bundle built by
 * createArguments. onCreateView reads that bundle, turns on JavaScript, puts up a non-cancellable
 * progress dialog and starts loading the page, handing the fragment to CustomWebViewClient and
 * BackClickListener. Each onStart runs verifyPinning in the lifecycle coroutine scope and ends the
 * process if it fails. progressDialog is a field so that a later onCreateView can show the same
 * hidden dialog again.
 */
package com.melrorix.kumon.webView

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.kumon.mykumon.R
import com.project.kumon.common.databinding.FragmentWebViewCommonBinding
import kotlinx.coroutines.launch

class WebViewFragment : Fragment() {

    lateinit var mBinding: FragmentWebViewCommonBinding;

    var progressDialog: ProgressDialog? = null


    companion object {

        /**
         * The keys must match the strings read back in onCreateView; both values are cast to
         * String there, so a bundle that lacks either key fails at that cast.
         */
        @JvmStatic
        fun createArguments(header: String, url: String) = bundleOf(
            "WEB_VIEW_URL" to url,
            "WEB_VIEW_HEADER" to header
        )

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_web_view_common,container,false)


            // With no arguments, the title, dialog and page load are all skipped and only the back
            // button is wired.
            arguments?.let { it ->

            mBinding.tvTitle.text =  it.get("WEB_VIEW_HEADER") as String

            val webSettings: WebSettings = mBinding.webView.settings
            webSettings.javaScriptEnabled = true

                // A hidden dialog is shown again; otherwise a new one is created
                if (progressDialog == null || progressDialog!!.isShowing) {
                    // Reached when no dialog exists yet or the current one is still showing; in
                    // the second case the old reference is simply replaced.
                    progressDialog = ProgressDialog(requireContext())
                    progressDialog?.show();
                    // The window and content are restyled after show(): the background becomes
                    // transparent and the progress_dialog layout replaces the default content.
                    progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                    progressDialog?.setContentView(R.layout.progress_dialog)
                    progressDialog?.isIndeterminate = true
                    progressDialog?.setCancelable(false)
                    progressDialog?.setCanceledOnTouchOutside(false)
                } else {

                    progressDialog?.show();
                }

            mBinding.webView.loadUrl(it.get("WEB_VIEW_URL") as String)


            mBinding.webView.webViewClient = CustomWebViewClient(this)
        }

        mBinding.btnBack.setOnClickListener(BackClickListener(this))


        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Only clears the keep-screen-on flag; nothing in this class sets it.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()

        lifecycleScope.launch {
            // verifyPinning runs inside lifecycleScope, so the check is tied to the fragment's
            // lifecycle and is repeated on every onStart.
            if (verifyPinning(requireActivity(), WebPinning().getExpectedPublicKeyStrategy())) {
                // All good.
            } else {
                // The certificate pinning could not be verified, so warn the user and quit.
                CommonDialog.show(
                    message = getString(R.string.ssl_pinning_err_msg),
                    listener = object : OnOkCancelListener {
                        override fun onOkClick() {
                           // Both buttons end the whole process with status 0, so the user cannot
                           // continue once pinning fails.
                           System.exit(0)
                        }

                        override fun onCancelClick() {
                            System.exit(0)
                        }

                    })
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

}
