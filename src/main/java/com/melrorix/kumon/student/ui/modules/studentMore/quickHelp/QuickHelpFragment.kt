/*
 * Shows a help page in a WebView in two steps. `getQuickHelpData` fills `quickHelpData`, whose
 * observer asks the view model for a file URL. The resulting `quickHelpUrl` is loaded into the
 * WebView. The spinner is shown only when `AppSession.contextIdSlugs` is empty and is hidden when
 * the page finishes loading. The toolbar is set up with a back button that pops the navigation
 * stack, a fixed title, hidden right-side items and a transparent background.
 */
package com.melrorix.kumon.student.ui.modules.studentMore.quickHelp

import android.os.Bundle
import android.view.View
import android.view.View.INVISIBLE
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentQuickHelpBinding
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession

class QuickHelpFragment : BaseFragment() {

    val vmQuickHelp: QuickHelpViewModel by lazy { ViewModelProvider(this).get(QuickHelpViewModel::class.java) }
    private lateinit var mBinding: FragmentQuickHelpBinding
    /**
     * Assigned only in the `quickHelpUrl` observer. Reading it before the first emission throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var url: String
    override fun getBindingVariable(): Int = 71
    override fun getLayoutId(): Int = R.layout.fragment_quick_help

    override fun getViewModel(): BaseViewModel {
        return vmQuickHelp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentQuickHelpBinding
        mBinding.toolbarInstructor.imvBack.setOnClickListener {
            findNavController().popBackStack()
        }
        mBinding.toolbarInstructor.tvTitle.text = getString(R.string.quick_help)
        mBinding.toolbarInstructor.imvRight.visibility = INVISIBLE
        mBinding.toolbarInstructor.tvRightTitle.visibility = INVISIBLE
        mBinding.toolbarInstructor.toolbarContainer.setBackgroundColor(requireContext().getColor(R.color.transparent))


        // Links the two requests: each help-data result triggers a URL lookup for that data.
        vmQuickHelp.quickHelpData.observe(viewLifecycleOwner, Observer {
            vmQuickHelp.getFileDownloadUrl(it)
        })


        // When slugs are already present, no spinner is shown. The later `hideProgress` call still
        // runs after the page loads.
        if (AppSession.contextIdSlugs.isEmpty()) {
            showProgress(true)
        }


        vmQuickHelp.quickHelpUrl.observe(viewLifecycleOwner, Observer {
            url = it
            // A new client is installed on each URL emission, replacing the previous one. Its
            // `onPageFinished` is what clears the spinner.
            mBinding.myWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    hideProgress()

                }

            }

            //web view support
            mBinding.myWebView.settings.javaScriptEnabled = true
            // Settings are applied before `loadUrl`, so they already hold for this load. They are
            // reapplied on every emission.
            mBinding.myWebView.settings.loadWithOverviewMode = true
            mBinding.myWebView.settings.useWideViewPort = true
            mBinding.myWebView.settings.builtInZoomControls = true

            mBinding.myWebView.loadUrl(url)


        })

        // Starts the chain after both observers are registered.
        vmQuickHelp.getQuickHelpData()
    }

    /**
     * Status -1 retries with the spinner shown, and status 24 retries without it. Any other status
     * does nothing.
     */
    override fun onRetry(status: Int) {
        if (status == -1) {
            showProgress(true)
            vmQuickHelp.getQuickHelpData()
        } else if (status == 24) {
            vmQuickHelp.getQuickHelpData()
        }
    }
}
