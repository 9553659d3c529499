/*
 * Renders terms HTML in a WebView and, when a profile is loaded, fills its billing placeholders
 * from that profile. If the user is logged in with no stored `parent_email`, the profile is
 * fetched first. Its observer then copies the result to `profileResponseLiveData` and requests the
 * terms. Otherwise the terms are requested directly. The terms observer substitutes the
 * placeholders, then loads the HTML with `loadDataWithBaseURL`. `onActivityResult` passes
 * file-chooser results to `fileChooserCallback`. The toolbar title comes from the bundle built by
 * `createArguments`.
 */
package com.melrorix.kumon.student.ui.modules.webView

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.INVISIBLE
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentTermsConditionBinding
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.profile.MyProfileViewModel

class ContactUsWebViewFragment : BaseFragment() {

    override fun getBindingVariable(): Int = 74

    val termsViewModel: TermsViewModel by lazy { ViewModelProvider(this).get(TermsViewModel::class.java) }


    /**
     * Fragment-scoped like `termsViewModel`. Only `termsViewModel` is returned from
     * `getViewModel`, so the base-class wiring applies to that one.
     */
    val profileViewModel: MyProfileViewModel by lazy { ViewModelProvider(this).get(MyProfileViewModel::class.java) }



    override fun getLayoutId(): Int = R.layout.fragment_terms_condition

    override fun getViewModel(): BaseViewModel = termsViewModel

    private lateinit var mBinding: FragmentTermsConditionBinding

    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Matched in `onActivityResult` to recognise file-chooser results.
     */
    private val fileChooserRequestCode = 2888

    companion object {
        /**
         * Stores the header under the key that `onViewCreated` reads back as the toolbar title.
         */
        fun createArguments(header: String): Bundle {
            return bundleOf(
                "WEB_VIEW_HEADER" to header
            )
        }
    }

    /**
     * No retry handling; every status is ignored.
     */
    override fun onRetry(status: Int) {}

    /**
     * Only results for `fileChooserRequestCode` are handled. With `RESULT_OK` and non-null data,
     * `parseResult` turns the Intent into a Uri array. The callback is then cleared so one chooser
     * session is answered once. With `RESULT_OK` but null data, the callback is neither invoked
     * nor cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == fileChooserRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // get the selected file paths
                if (data != null) {
                    fileChooserCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data
                        )
                    )
                    fileChooserCallback = null
                }
            } else {
                // Passing null tells the WebView that the chooser was cancelled.
                fileChooserCallback!!.onReceiveValue(null)
                fileChooserCallback = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentTermsConditionBinding
        // Init the web page

        mBinding.webView.settings.apply {
            domStorageEnabled = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            setSupportMultipleWindows(true)
            allowContentAccess = true
            setGeolocationEnabled(true);
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = true
            javaScriptEnabled = true
            allowFileAccessFromFileURLs = false
        }

        mBinding.toolbarInstructor.imvBack.setOnClickListener {
            activity?.onBackPressed()
        }

        mBinding.toolbarInstructor.imvRight.visibility = INVISIBLE
        mBinding.toolbarInstructor.tvRightTitle.visibility = INVISIBLE
        mBinding.toolbarInstructor.toolbarContainer.setBackgroundColor(requireContext().getColor(R.color.toolbar_blue))
        arguments?.let {
            mBinding.toolbarInstructor.tvTitle.text = it["WEB_VIEW_HEADER"] as String

            mBinding.webView.settings.apply {
                javaScriptEnabled = true
            }
        }

        termsViewModel.termsLiveData.observe(viewLifecycleOwner, Observer {
            var profileTermsString: String? = it.data

            // Holds the unmodified terms and is used as-is when no profile is loaded.
            var termsHtml = termsViewModel.termsLiveData.value?.data

            // Each placeholder gets the matching profile field, HTML-encoded, and a null field
            // becomes an empty string. For example, city "A&B" becomes "A&amp;B". The country
            // placeholder is always replaced with "Singapore". When the terms data is null, the
            // safe calls keep it null.
            if (profileViewModel.profileLiveData.value != null) {
                profileTermsString = profileTermsString?.replace(
                    "#BillingAddressLine1#",
                    TextUtils.htmlEncode(profileViewModel.profileLiveData.value?.data?.addressLine1 ?: "")
                )
                profileTermsString = profileTermsString?.replace(
                    "#BillingAddressLine2#",
                    TextUtils.htmlEncode(profileViewModel.profileLiveData.value?.data?.addressLine2 ?: "")
                )
                profileTermsString = profileTermsString?.replace(
                    "#BillingCity#",
                    TextUtils.htmlEncode(profileViewModel.profileLiveData.value?.data?.city ?: "")
                )
                profileTermsString = profileTermsString?.replace(
                    "#BillingZip#",
                    TextUtils.htmlEncode(profileViewModel.profileLiveData.value?.data?.zip ?: "")
                )
                profileTermsString =
                    profileTermsString?.replace("#BillingCountry#", "Singapore")


                termsHtml = profileTermsString

                mBinding.webView.loadDataWithBaseURL(
                    null,
                    termsHtml,
                    "text/html",
                    "utf-8",
                    null
                );
            } else {
                // Without a profile, the terms load with their placeholders left as written.
                mBinding.webView.loadDataWithBaseURL(null, termsHtml, "text/html", "utf-8", null)
            }
        })

        // A profile with null `data` never triggers `getTerms`, so nothing loads in that case.
        profileViewModel.profileLiveData.observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                profileViewModel.profileResponseLiveData.value = it

                termsViewModel.getTerms()
            }
        })

        showProgress(false)

        // Example: `isLogin` is true and `parent_email` is missing or "", so the profile is
        // fetched first. In every other case the terms load immediately, without profile values.
        if (sharedPreferences.getBoolean("isLogin", false)
            && sharedPreferences.getString(
                "parent_email",
                ""
            ).isNullOrEmpty()
        ) {
            profileViewModel.fetchProfile()
        } else {
            termsViewModel.getTerms()
        }

    }
}
