/*
 * Runs the account list screen. On view creation it observes the activity-scoped view model's
 * center list, status and token-refresh data and forwards each to AccountListingHelper, then
 * fetches data and loads the center list, first copying redirection details from the arguments
 * when they mark another student. It also sends the stored FCM token and Android ID to the server
 * when a network is connected. onAccountSelected routes by approval status code, saving the chosen
 * student to AppSession and preferences before leaving for the student screens. The camera
 * launcher hands the resulting image URI to the crop screen.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.iid.FirebaseInstanceId
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAccountListingBinding
import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.generateTempFile
import com.melrorix.kumon.student.utils.getFileURI
import com.melrorix.kumon.student.utils.getImageChooserIntent
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.model.StudentDetail
import com.melrorix.kumon.student.utils.preference.get
import com.melrorix.kumon.student.utils.preference.putValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *  Account Listing
 *  use: To show the list of account view
 *
 */

class AccountListingFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; touching it before then throws, so the click and refresh
     * listeners are set only after that assignment.
     */
    private lateinit var mBinding: FragmentAccountListingBinding
    /**
     * Built with this fragment at construction and receives every value the observers in
     * onViewCreated deliver.
     */
    private var helper: AccountListingHelper? = AccountListingHelper(this)

    //Dialog
    private var dialog: Dialog? = null

    // Other Account
    private var isOtherStudent: Boolean = false

    /**
     * Scoped to the activity, so student id and redirection fields are shared with other fragments
     * of that activity and survive fragment recreation; the lazy access needs the fragment
     * attached, since requireActivity throws otherwise.
     */
    val accListVM by lazy {
        ViewModelProvider(requireActivity())[AccountListingViewModel::class.java]
    }

    private var imageUri: Uri? = null
    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment is created.
     */
    private var cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A URI returned in the result data wins; otherwise the file URI prepared in
            // launchImageCapture is used.
            val resultUri = if (result.data?.data != null) {
                result.data?.data
            } else {
                // imageUri is kept in the saved state, so it outlives a recreation between launch
                // and result.
                imageUri!!
            }
            // The crop screen gets the image, the view model's current student id, and a marker
            // naming this fragment as the origin.
            val params = arrayOf(
                "file_uri" to resultUri,
                "student_id" to accListVM.studentId,
                "is_redirected" to "AccountListingFragment"
            )
            navigateTo(R.id.cropFragment, bundleOf(*params))
        }
    }
    /**
     * Creates a temp file and stores its URI before launching, so the result callback and
     * onSaveInstanceState can reach it; isSquare is passed straight to the chooser intent.
     */
    fun launchImageCapture(isSquare: Boolean) {
        val file = requireContext().generateTempFile("test")
        imageUri = requireContext().getFileURI(file)
        cameraLauncher.launch(getImageChooserIntent(requireContext(), isSquare, imageUri!!))
    }

    override fun getViewModel(): BaseViewModel {
        return accListVM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation; after recreation it restores the URI saved below.
        // loadInitialData runs once per fragment creation, before any view exists.
        imageUri = savedInstanceState?.getParcelable("image_uri")
        accListVM.loadInitialData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved on every state save so the fallback in the camera callback still has a URI after
        // recreation.
        outState.putParcelable("image_uri", imageUri)
    }

    override fun showProgress(isShow: Boolean) {
        super.showProgress(isShow)
    }

    /**
     * Here results are called for requested permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // All permission results go to the base permission helper; super is not called.
        getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Request code 4 reloads the center list and 40 refetches the view model data; any other code
     * is ignored.
     */
    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            4 -> {
                getCenterList()
            }
            40 -> {
                accListVM.fetchData()
            }
        }
    }

    /**
     * Hides the toolbar when the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Applied on every resume rather than once, so the toolbar is hidden again each time this
        // screen returns to the foreground.
        val toolbar = getToolbar().root
        toolbar.visibility = View.GONE
    }

    /**
     * Here views are initiated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes the layout from getLayoutId produces this binding class.
        mBinding = getViewDataBinding() as FragmentAccountListingBinding
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed, and
        // LiveData delivers its latest value again once a new view observes.
        accListVM.centerListData.observe(viewLifecycleOwner) {
            helper?.setCenterList(it)
        }
        accListVM.statusData.observe(viewLifecycleOwner) {
            helper?.onStatusChanged(it)
        }

        showBackButton(false)
        accListVM.tokenRefreshData.observe(
            viewLifecycleOwner
        ) {
            helper?.onTokenRefreshed()
        }
        // Runs on every view creation, separately from loadInitialData in onCreate.
        accListVM.fetchData()
        // Missing arguments, or a missing key, leave this false and take the plain list path.
        isOtherStudent = arguments?.getBoolean("other_student") ?: false
        when (isOtherStudent) {
            true -> {
                // Absent arguments become empty strings, so the view model fields are overwritten
                // with "" rather than keeping older values.
                val studentId = arguments?.getString("student_id") ?: ""
                val redirectionType = arguments?.getString("notification_type") ?: ""
                val classStudentId = arguments?.getString("50") ?: ""
                val worksheetCd = arguments?.getString("52") ?: ""

                accListVM.updateStudentId(studentId)
                accListVM.redirectionType = redirectionType
                accListVM.classStudentId = classStudentId
                accListVM.worksheetCd = worksheetCd

                // Apply the stored redirection details again before loading the list.
                val redirection = accListVM.redirectionType
                val sid = accListVM.studentId
                val classId = accListVM.classStudentId
                val worksheet = accListVM.worksheetCd
                accListVM.updateStudentId(sid)
                accListVM.redirectionType = redirection
                accListVM.classStudentId = classId
                accListVM.worksheetCd = worksheet
                isOtherStudent = true
                // Both branches end in getCenterList; only this one first writes the argument
                // values into the view model.
                getCenterList()
            }
            else -> {
                getCenterList()
            }
        }

        // Callback from the fcm.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(FcmTokenListener)

        // Update Device Token with the server.
        val apiService = ApiClient.getApiService()
        // The application context is used for the settings, preferences and connectivity lookups
        // below.
        val appContext = accListVM.getApplication<Application>()
        val androidId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        // Reads the token last saved under fcm_id, or "" if none; the listener registered above
        // writes its result only when that task completes.
        val deviceToken = PreferenceHelper.getPreferences("app_db").get<String>("fcm_id", "") ?: ""
        // The request is built before the connectivity check but awaited only inside it.
        val request = apiService.updateDeviceToken(DeviceTokenRequest(androidId, 2, deviceToken))

        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null with no network, so the safe call makes the check false and
        // the update is skipped.
        if (activeNetwork?.isConnectedOrConnecting == true) {
            // Runs in GlobalScope, so the call is not cancelled when the fragment goes away; a
            // failed update is dropped, as an offline one is.
            GlobalScope.launch(Dispatchers.Main) {
                runCatching { request.await() }
            }
        }

        // The cast requires the fragment's context to be an Activity; with no focused view the
        // token is null and no keyboard is hidden.
        val activity = requireContext() as Activity
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        // A pull to refresh reloads the list, whose result reaches the helper through the
        // centerListData observer.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            getCenterList()
        }
        mBinding.btnAddAccount.setOnClickListener { navigateTo(R.id.addAccountFragment) }
        mBinding.btnRegisterAus.setOnClickListener { navigateTo(R.id.registerAusFragment) }
        // A missing country code defaults to AUS, so the register button stays visible unless
        // another code is stored.
        if (PreferenceHelper.getPreferences("user_db").get<String>("country_code", "AUS") != "AUS") {
            mBinding.btnRegisterAus.visibility = View.GONE
        }

    }

    /**
     * To get all Center list.
     */
    fun getCenterList() {
        accListVM.getCenterList()
    }

    /**
     * The names are computed for every status even though only codes 1, 3, 4, 5, 6 and 2 use them;
     * any other code does nothing.
     */
    fun onAccountSelected(centerInfo: CenterInfo, instruction: String, worksheetCd: String, classStudentId: String) {
        val parentName = getParentName(centerInfo.parentDetails)
        val studentName = getStudentName(parentName, centerInfo)

        when (centerInfo.approvalStatus.code) {
            10 -> {
                val params = arrayOf("show_saved_data" to true)
                // show_saved_data true tells the registration screen to open with its saved form
                // data.
                navigateTo(R.id.newStudentRegistrationFragment, bundleOf(*params))
            }
            1, 3, 4, 5, 6 -> {
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                // Codes 1, 3, 4, 5 and 6 open the summary only when a network is connected;
                // otherwise the view model shows the no-network error and the user stays here.
                if (activeNetwork?.isConnectedOrConnecting == true) {
                    val params = arrayOf(
                        "student_id" to centerInfo.parentStudentId,
                        "student_name" to studentName
                    )
                    navigateTo(
                        R.id.registrationSummaryFragment, bundleOf(*params),
                        R.id.accountListing
                    )
                } else {
                    accListVM.showError(getString(R.string.error_no_network_available))
                }
            }
            2 -> {
                // Session and the three preference values are written before any navigation, so
                // the next screen can read the chosen student even if no route below matches.
                AppSession.centerInfo = centerInfo
                AppSession.studentDetail = StudentDetail(centerInfo.centerId, centerInfo.studentId, centerInfo.firstName, centerInfo.lastName)

                // Save the parent and student ids in the preferences.
                PreferenceHelper.getPreferences(
                    "user_db"
                ).putValue("student_id", centerInfo.studentId)

                // Save the parent and student ids in the preferences.
                PreferenceHelper.getPreferences(
                    "user_db"
                ).putValue("parent_student_id", centerInfo.parentStudentId)

                PreferenceHelper.getPreferences(
                    "user_db"
                ).putValue("student_name", studentName)
                // Move to the next screen.
                when {
                    // audio_added passes both classStudentId and worksheetCd, the three assignment
                    // or approval types pass only classStudentId, and any other non-empty
                    // instruction navigates nowhere.
                    instruction.isNotEmpty() -> {
                        when (instruction) {
                            "audio_added" -> {
                                val params = arrayOf(
                                    "student_id" to centerInfo.studentId,
                                    "50" to classStudentId,
                                    "52" to worksheetCd

                                )
                                navigateTo(
                                    R.id.audioDashBoardFragment, bundleOf(*params),
                                    R.id.accountListing
                                )
                            }
                            "level_assigned",
                            "subject_assigned",
                            "centre_request_approved" -> {
                                val params = arrayOf(
                                    "student_id" to centerInfo.studentId,
                                    "50" to classStudentId
                                )
                                navigateTo(
                                    R.id.audioDashBoardFragment, bundleOf(*params),
                                    R.id.accountListing
                                )
                            }
                        }

                    }
                    else -> {
                        // With no instruction the student home opens when a network is connected,
                        // and the audio dashboard opens when offline.
                        val connectivityManager =
                            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                        if (activeNetwork?.isConnectedOrConnecting == true) {
                            navigateTo(R.id.studentHomeFragment)
                        } else {
                            navigateTo(R.id.audioDashBoardFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onBindingReady() {}

    override fun getBindingVariable(): Int {
        return 1
    }

    /**
     * The base class inflates this layout, and the cast in onViewCreated depends on it.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_account_listing
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
