/*
 * Shows the student's profile screen and lets the student download enrollment documents as PDFs.
 * On open it reads the free-trial flag and the student name saved in the "user_db" preferences. A
 * free-trial student gets the free-trial header and a logout button. Any other student gets the
 * regular toolbar and a spinner while the profile is fetched. Profile results, API status and the
 * enrollment document list reach the screen through LiveData on MyProfileViewModel. A document tap
 * asks for storage permission where the API level needs it, then queues the file with the system
 * DownloadManager.
 */
package com.melrorix.kumon.student.ui.modules.profile

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentMyProfileBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.core.model.Student
import com.melrorix.kumon.common.utils.LogoutHelper
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.core.utils.InputFilterUtils
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyProfileFragment : BaseFragment() {
    /**
     * Created on first access and scoped to this fragment. getViewModel hands the same instance to
     * the base class, so the base class and this screen share one view model state.
     */
    val vmProfile: MyProfileViewModel by lazy {
        ViewModelProvider(this).get(MyProfileViewModel::class.java)
    }

    private lateinit var mBinding: FragmentMyProfileBinding
    private lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    override fun getLayoutId() = R.layout.fragment_my_profile

    override fun getBindingVariable() = 70

    override fun getViewModel(): BaseViewModel = vmProfile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before anything else touches mBinding or toolbarInstructorBinding, because both
        // are lateinit and throw if read before they are assigned.
        mBinding = getViewDataBinding() as FragmentMyProfileBinding
        toolbarInstructorBinding = mBinding.toolbarInstructor
        // If the "free_trial" key is missing, the preference falls back to false, so the student
        // is treated as a regular one.
        if (PreferenceHelper.getPreferences("user_db").getBoolean("free_trial", false)) {
            vmProfile.isFreeTrial = true
        } else {
            vmProfile.isFreeTrial = false
        }

        // A null stored name is turned into "", so studentName holds a non-null string from here
        // on.
        vmProfile.studentName.setValue(PreferenceHelper.getPreferences("user_db").getString("student_name", "") ?: "")

        mBinding.tvHead.text = vmProfile.studentName.value
        // Only the regular path shows progress and calls fetchProfile. A free-trial student's
        // profile is never requested on open.
        if (vmProfile.isFreeTrial) {
            mBinding.freeTrial.visibility = View.VISIBLE
            updateToolbarTitle(true)
        } else {
            updateToolbarTitle(false)
            showProgress()
            vmProfile.fetchProfile()
        }

        toolbarInstructorBinding.imvRight.setOnClickListener(ToolbarActionClickListener(this))

        vmProfile.deviceId = Settings.Secure.getString(
            requireContext().contentResolver,
            Settings.Secure.ANDROID_ID,
        )

        // The observers are registered after fetchProfile is called. LiveData still delivers its
        // latest value to an observer once it becomes active, so a fast result is not lost.
        vmProfile.profileResponse.observe(viewLifecycleOwner, ProfileResponseObserver(this))
        vmProfile.apiStatus.observe(viewLifecycleOwner, ApiStatusObserver(this))

        setupDocumentList()
        mBinding.freeTrial.findViewById<AppCompatImageView>(R.id.imvLogout).setOnClickListener {

            // The soft keyboard is hidden before the confirm dialog opens. The listener does
            // nothing unless the student is in free-trial mode.
            val activity = requireContext() as Activity
            val imm: InputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            if (vmProfile.isFreeTrial) {
                DialogUtils.showDialog(
                    requireActivity(),
                    "",
                    "",
                    getString(R.string.confirm_logout),
                    false,
                    true,
                    object : DialogCallback {
                        override fun onPositiveButtonClick() {
                            // Logout, clearing "user_db" and navigation to the login screen all
                            // run 1000 ms after the student confirms.
                            Handler().postDelayed({
                                LogoutHelper.logout(requireContext())
                                PreferenceHelper.clearPreferences("user_db")
                                navigateTo(
                                    R.id.loginFragment,
                                    R.id.audioDashBoardFragment,
                                    true,
                                )
                            }, 1000)
                        }
                    },
                )
            }
        }
        mBinding.edtEmailValue.filters = arrayOf(InputFilterUtils.emailFilter)
    }

    fun setupDocumentList() {
        // The click callback chooses the document kind by the tapped view: iVA for the application
        // document, iVC for the consent document. In both cases the row position is what later
        // selects the student whose document is downloaded.
        val adapter = EnrollmentDocumentAdapter(
            { viewId, student, position ->
                when (viewId) {
                    R.id.iVA -> {
                        checkStoragePermissionAndDownload(
                            "ekc_application_doc",
                            student.documentName,
                            position,
                        )
                    }
                    R.id.iVC -> {
                        checkStoragePermissionAndDownload(
                            "ekc_consent_doc",
                            student.consentDocument.id.toString(),
                            position,
                        )
                    }
                }
            }, vmProfile.enrollmentDocuments.value,
        )
        mBinding.rlEnrollmentDocument.adapter = adapter
        vmProfile.enrollmentDocuments.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<Student>> {
                override fun onChanged(t: ArrayList<Student>?) {
                    // The list height is fixed at _200sdp when there are more than four documents
                    // and wraps its content otherwise. For example, 5 documents give the fixed
                    // height and 3 give wrap. A null or empty list leaves the height as it was,
                    // but it still goes to the adapter.
                    if (!t.isNullOrEmpty()) {
                        // Limit the list height once there are more than four documents
                        if (t.size > 4) {
                            val layoutParams = mBinding.rlEnrollmentDocument.layoutParams
                            layoutParams.height =
                                resources.getDimension(R.dimen._200sdp).toInt()
                            mBinding.rlEnrollmentDocument.layoutParams = layoutParams
                        } else {
                            val layoutParams = mBinding.rlEnrollmentDocument.layoutParams
                            layoutParams.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            mBinding.rlEnrollmentDocument.layoutParams = layoutParams
                        }
                    }
                    // The adapter receives the list through updateDocuments and through its
                    // documents property, then redraws every row.
                    adapter.updateDocuments(t)
                    adapter.documents = t
                    adapter.notifyDataSetChanged()
                }
            },
        )
    }

    private fun checkStoragePermissionAndDownload(key: String, url: String, position: Int) {
        // On API 23 and above, both storage permissions are requested first and the download
        // starts only if both are granted. A denial shows a toast and nothing is queued. Below API
        // 23, the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val requiredPermissions = arrayListOf<String>()
            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            getPermissionHelper().requestPermissions(requiredPermissions) { isGranted ->
                if (isGranted) {
                    startPdfDownload(position)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.permission_deny),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        } else {
            startPdfDownload(position)
        }
    }

    fun startPdfDownload(position: Int) {
        // The URL is the saved "documentUrl" base, a slash, and the documentName of the student at
        // position. position must be a valid index into the profile's students list.
        val profile = vmProfile.profileDetail.value
        // The toast is shown on the calling thread before the download work moves to the IO
        // dispatcher.
        Toast.makeText(
            requireContext(),
            getString(R.string.download_started),
            Toast.LENGTH_SHORT,
        ).show()
        val url =
            PreferenceHelper.getPreferences("user_db").getString(
                "documentUrl",
                "",
            ) +
                "/" + profile?.students?.get(position)?.documentName
        // GlobalScope keeps this work running independently of the fragment's lifecycle. The
        // DownloadManager and title come from the application instance, so nothing inside needs
        // the fragment to still be attached.
        GlobalScope.launch(Dispatchers.IO) {
            // The two name parts are joined with no separator. For example, "Ann" and "Lee" give
            // "AnnLee.pdf" in the public Downloads folder.
            val fileName =
                profile?.firstName + "" + profile?.lastName + ".pdf"
            val downloadManager: DownloadManager =
                KumonStudentApplication.getInstance()
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            if (url.isNotEmpty()) {
                val uri = Uri.parse(url)
                val request = DownloadManager.Request(uri)
                request.setTitle(KumonStudentApplication.getInstance().getString(R.string.app_name))
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                downloadManager.enqueue(request)
            }
        }
    }

    private fun enqueueDownload(url: String, userAgent: String, mimeType: String) {
        // Sends the cookies that CookieManager holds for this URL as a "cookie" header. The file
        // name guessed from the URL, user agent and MIME type serves as both the notification
        // title and the name saved in Downloads.
        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType(mimeType)
        val cookies = CookieManager.getInstance().getCookie(url)
        request.addRequestHeader("cookie", cookies)
        request.setDescription("Downloading file...")
        request.setTitle(URLUtil.guessFileName(url, userAgent, mimeType))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(url, userAgent, mimeType),
        )
        // With no attached activity, there is no DownloadManager to reach, so nothing is queued,
        // no toast is shown and no receiver is registered.
        val dm = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        dm?.enqueue(request)

        if (activity != null) {
            Toast.makeText(activity, "Downloading File", Toast.LENGTH_LONG).show()
        }
        // Registers downloadCompleteReceiver for every download-complete broadcast, so its toast
        // can appear for any finished download, not only this one.
        activity?.registerReceiver(
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
        )
    }

    /**
     * In free-trial mode, the title goes into the free-trial header view. Otherwise the shared
     * toolbar is set up and its back arrow acts like the system back button.
     */
    fun updateToolbarTitle(isFreeTrialActivated: Boolean) {
        if (isFreeTrialActivated) {
            mBinding.freeTrial.findViewById<TextView>(R.id.tvFreeTrialTitle).text =
                getString(R.string.my_profile)
        } else {
            setupToolbar(toolbarInstructorBinding, getString(R.string.my_profile), true, null, "")
            toolbarInstructorBinding.imvBack.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private val downloadCompleteReceiver: BroadcastReceiver = DownloadCompleteReceiver()

    class DownloadCompleteReceiver : BroadcastReceiver() {
        // Shows a completion toast for each download-complete broadcast, without looking at which
        // download finished.
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(context, "Downloading Complete", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRetry(requestCode: Int) {
        // Request code -1 refetches the profile with the progress indicator shown. Code 23
        // refetches without it. Any other code is ignored.
        when (requestCode) {
            -1 -> {
                showProgress()
                vmProfile.fetchProfile()
            }
            23 -> {
                vmProfile.fetchProfile()
            }
        }
    }
}
