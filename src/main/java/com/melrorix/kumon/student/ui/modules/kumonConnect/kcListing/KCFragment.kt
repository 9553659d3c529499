/*
 * Lists a student's application forms and KC forms in two RecyclerViews that share one empty-state
 * image and message. The student id comes either from notification arguments or from the user_db
 * preferences. KCViewModel then loads both lists, and LiveData observers push the results into the
 * adapters. Tapping an application-form item either downloads a PDF through DownloadManager or
 * opens the application-status screen. Tapping a KC item opens FormsWebViewFragment with the form
 * link and name. The first download registers a completion receiver on the activity, and onDestroy
 * unregisters it.
 */
package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentKcBinding
import com.melrorix.kumon.data.model.ApplicationFormItem
import com.melrorix.kumon.data.model.KcItem
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

class KCFragment : BaseFragment(), View.OnClickListener {
    val vmKC: KCViewModel by lazy {
        ViewModelProvider(this).get(KCViewModel::class.java)
    }

    lateinit var mBinding: FragmentKcBinding
    var kcAdapter: KcAdapter? = null
    var applicationFormAdapter: ApplicationFormAdapter? = null
    /**
     * There is one receiver instance per fragment. receiverRegistered records whether downloadFile
     * has registered it, so onDestroy only unregisters what was actually registered.
     */
    val downloadCompleteReceiver: BroadcastReceiver = DownloadCompleteReceiver()
    var receiverRegistered = false

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun getViewModel(): BaseViewModel
        = vmKC

    /**
     * RESULT_OK shows the progress indicator before reloading. Code 52 reloads without showing it,
     * and any other code is ignored.
     */
    override fun onRetry(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                showProgress(true)
                vmKC.refresh()
            }
            52 -> vmKC.refresh()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentKcBinding
        mBinding.clickListener = this
        setupRecyclerViews()

        vmKC.formsResponse.observe(viewLifecycleOwner, ListObserver(this@KCFragment))
        // When opened from a notification, the student id must be in the arguments, since the !!
        // throws on null. Any other arguments leave vmKC.studentId unchanged.
        arguments?.let {
            if (!it.getString("notification_type").isNullOrEmpty() && it.getString(
                    "notification_type"
                ) == "from_notification"
            ) {
                vmKC.studentId = it.getString("student_id")!!
            }
        }

        // Without arguments, the id is read from the user_db preferences and falls back to an
        // empty string.
        if (arguments == null) {
            val sharedPreferences: SharedPreferences =
                PreferenceHelper.getPreferences("user_db")
            val studentId: String = sharedPreferences.getString("student_id", "") ?: ""
            vmKC.studentId = studentId
        }
        vmKC.refresh()

        // The activity's shared toolbar is hidden. This screen uses toolbarKc from its own layout
        // instead.
        getToolbar().root.visibility = View.GONE
        mBinding.toolbarKc.apply {
            mBinding.toolbarKc.imvBack.setOnClickListener(KcBackClickListener(this@KCFragment))
            imvRight.visibility = View.INVISIBLE
            tvRightTitle.visibility = View.INVISIBLE
        }

        showProgress(true)
        setupRecyclerViews()
        vmKC.syncedStatus.observe(viewLifecycleOwner, SyncStatusObserver(this))
    }


    /**
     * Builds both adapters with their click handling and registers observers that keep the two
     * lists and the shared empty state in step with vmKC.
     */
    fun setupRecyclerViews() {
        val layoutAppliedForms = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val layoutNotAppliedForms = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        mBinding.rvApplicationForm.layoutManager = layoutAppliedForms
        mBinding.rvKC.layoutManager = layoutNotAppliedForms


        // The callback receives the tapped item and the id of the tapped view, and that id selects
        // the action.
        applicationFormAdapter = ApplicationFormAdapter(requireActivity()) { viewModel: ApplicationFormItem, i: Int ->
            when (i) {
                R.id.tvTCPDF -> {
                    // The download URL is the documentUrl preference, then a slash, then the
                    // document name: base B and name tc.pdf give B/tc.pdf. A missing preference
                    // makes the URL begin with the slash. A null documents object puts the text
                    // null where the name should be.
                    val downloadBase = PreferenceHelper.getPreferences("user_db")
                        .getString("documentUrl", "")!!
                    val documentName = viewModel.documents?.tcPdf

                    downloadFile(this, "${downloadBase}/${documentName}", "test", "application/pdf")


                }
                R.id.tvApplicationFormPDF -> {
                    val downloadBase = PreferenceHelper.getPreferences("user_db")
                        .getString("documentUrl", "")!!

                    val documentName = viewModel.documents?.applicationFormPdf

                    downloadFile(this, "${downloadBase}/${documentName}", "test", "application/pdf")
                }
                // Opens the application-status screen for this item's center and the current
                // student.
                R.id.tvApplicationStatus -> navigateTo(
                    R.id.ekcApplicationForm, bundle = bundleOf(
                        "center_kidzdb_id" to viewModel.centerKidzdbId,
                        "student_id" to vmKC.studentId,
                        "center_name" to viewModel.centerName
                    ), destinationId = R.id.kcFragment
                )


            }
        }

        // FormsWebViewFragment reads these two keys: FORM_LINK is the page it loads and
        // WEB_VIEW_HEADER is its title.
        kcAdapter =
            KcAdapter(onFormClick = { viewModel: KcItem ->
                navigateTo(
                    R.id.inFormsWebViewFragment, bundle = bundleOf(
                        "FORM_LINK" to viewModel.formLink, "WEB_VIEW_HEADER" to viewModel.formName
                    )
                )
            })

        mBinding.rvApplicationForm.adapter = applicationFormAdapter
        mBinding.rvKC.adapter = kcAdapter



        vmKC.applicationFormResponse.observe(viewLifecycleOwner, object : Observer<ArrayList<ApplicationFormItem>> {
            override fun onChanged(it: ArrayList<ApplicationFormItem>?) {
                applicationFormAdapter?.submitList(it)

                // Both lists share one empty-state image and message, shown only while both lists
                // are empty.
                if(vmKC.applicationFormResponse.value.isNullOrEmpty())
                {
                    // Example: with no application forms and two KC items, the image and message
                    // become GONE while rvApplicationForm is INVISIBLE.
                    mBinding.imvEmptyScreen.visibility = if (vmKC.kcResponse.value.isNullOrEmpty()) View.VISIBLE else View.GONE
                    mBinding.tvEmptyMessage.visibility  = mBinding.imvEmptyScreen.visibility
                    mBinding.rvApplicationForm.visibility = View.INVISIBLE
                    mBinding.tvApplicationFormPDF.visibility = View.INVISIBLE
                }
                else
                {
                    mBinding.imvEmptyScreen.visibility = View.GONE
                    mBinding.tvEmptyMessage.visibility  = View.GONE
                    mBinding.rvApplicationForm.visibility = View.VISIBLE
                    // The first item whose status is 0, 1 or 2 shows the button; with none, it is
                    // hidden.
                    for (data in vmKC.applicationFormResponse.value!!.indices) {
                        // Example: with statuses 3 then 1, the first pass sets the button
                        // INVISIBLE and the second sets it VISIBLE and stops the loop.
                        if (vmKC.applicationFormResponse.value!![data].applicationStatus == 0 || vmKC.applicationFormResponse.value!![data].applicationStatus == 1||vmKC.applicationFormResponse.value!![data].applicationStatus == 2) {
                            mBinding.tvApplicationFormPDF.visibility = View.VISIBLE
                            break
                        } else {
                            mBinding.tvApplicationFormPDF.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })

        // Mirrors the application-form observer for the KC list. Whichever list updates last
        // decides the shared empty state, judging the other list by its current value.
        vmKC.kcResponse.observe(viewLifecycleOwner, object : Observer<ArrayList<KcItem>> {
            override fun onChanged(it: ArrayList<KcItem>?) {
                kcAdapter?.submitList(it)

                if(vmKC.kcResponse.value.isNullOrEmpty())
                {
                    mBinding.imvEmptyScreen.visibility = if (vmKC.applicationFormResponse.value.isNullOrEmpty()) View.VISIBLE else View.GONE
                    mBinding.tvEmptyMessage.visibility  = mBinding.imvEmptyScreen.visibility
                    mBinding.rvKC.visibility = View.INVISIBLE
                }
                else{
                    mBinding.imvEmptyScreen.visibility = View.GONE
                    mBinding.tvEmptyMessage.visibility  = View.GONE
                    mBinding.rvKC.visibility = View.VISIBLE

                }
            }
        })
    }


    override fun onDestroyView() { super.onDestroyView() }

    override fun getBindingVariable(): Int
        = 68

    override fun getLayoutId(): Int
        = R.layout.fragment_kc

    /**
     * The receiver is registered on the activity, so it stays registered until the fragment itself
     * is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) requireActivity().unregisterReceiver(downloadCompleteReceiver)
    }

    /**
     * Shows the toast for every download-complete broadcast it receives, without checking which
     * download finished.
     */
    class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(context, "Downloading Complete", Toast.LENGTH_SHORT).show()
        }

    }

    companion object {

        /**
         * contentDisposition and mimeType go to URLUtil.guessFileName. The same guessed name is
         * used as the notification title and as the file name in the public Downloads directory.
         */
        fun downloadFile(
            fragment: KCFragment,
            url: String?,
            contentDisposition: String?,
            mimeType: String?
        ) {

            val request = DownloadManager.Request(Uri.parse(url))
            request.setMimeType(mimeType)
            // Attaches any cookies CookieManager holds for this URL to the download request.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            request.setDescription("Downloading file...")
            request.setTitle(
                URLUtil.guessFileName(
                    url, contentDisposition, mimeType
                )
            )
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                    url, contentDisposition, mimeType
                )
            )
            // With no attached activity, dm is null: nothing is enqueued, no toast is shown, and
            // the receiver stays unregistered.
            val dm = fragment.activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            dm?.enqueue(request)
            if (fragment.activity != null) {
                Toast.makeText(fragment.activity, "Downloading File", Toast.LENGTH_LONG).show()
            }
            // Registers the receiver once, on the first download; onDestroy unregisters it.
            if (!fragment.receiverRegistered) fragment.activity?.registerReceiver(
                fragment.downloadCompleteReceiver, IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE
                )
            )
            // The flag is set only when an activity exists, matching the registration call, which
            // also runs only then.
            if (fragment.activity != null) fragment.receiverRegistered = true

        }
    }
}
