/*
 * Runs the settings screen, binding its layout to a fragment-scoped SettingsViewModel and sending
 * every click through one onClick that branches on view id. onViewCreated must run before any
 * click, because it assigns the binding, seeds the view model with the notification flag, student
 * ids and language label from shared preferences, and subscribes the navigation and error
 * observers. Logout and student deletion first check connectivity and then ask for confirmation in
 * a dialog. The terms document is fetched with DownloadManager, and a language change is saved,
 * applied and followed by a restart of the host activity.
 */
package com.melrorix.kumon.student.ui.modules.settings

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.melrorix.kumon.common.utils.LanguageHelper
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.ui.modules.worksheetScanning.ErrorObserver
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.kumon.mykumon.databinding.FragmentSettingsBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.kumon.mykumon.R
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.webView.ContactUsWebViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The purpose of this class is to provide logout.
 * <p>
 * Logout: User can get their account logout
 **/

class SettingsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then, for example in a
     * click arriving before the view exists, throws.
     */
    lateinit var mBinding: FragmentSettingsBinding
    /**
     * Created on first access and scoped to this fragment, so getViewModel and onViewCreated share
     * one instance that survives configuration changes.
     */
    val settingsViewModel: SettingsViewModel by lazy {
        ViewModelProvider(this).get(SettingsViewModel::class.java)
    }
    lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    /**
     * Builds the full address as the stored documentUrl base, a slash, then the argument path, so
     * a base "B" and path "P" give "B/P". When the path argument is missing or empty, nothing
     * happens, not even the toast.
     */
    fun downloadPDF() {
        val url = arguments?.getString("my_profile_terms_url") ?: ""

        if (url.isNotEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.download_started), Toast.LENGTH_SHORT)
                .show()
            val documentUrl = PreferenceHelper.getPreferences("user_db")
                .getString("documentUrl", "") + "/" + arguments?.getString("my_profile_terms_url")
            GlobalScope.launch(Dispatchers.IO) {
                val fileName =
                    arguments?.getString("my_profile_terms_condition") + ".pdf"
                // Uses the application instance rather than requireContext, which would throw if
                // the fragment were detached by the time this IO coroutine runs.
                val downloadManager = KumonStudentApplication.getInstance()
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                if (documentUrl.isNotEmpty()) {
                    val request = DownloadManager.Request(Uri.parse(documentUrl))
                    request.setTitle(KumonStudentApplication.getInstance().getString(R.string.app_name))
                    // The file lands in the public Downloads directory under the terms-condition
                    // argument plus ".pdf".
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // enqueue hands the request to the system service and returns at once; the
                    // download then continues independently of this fragment.
                    downloadManager.enqueue(request)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first, since every later line and onClick read mBinding.
        mBinding = getViewDataBinding() as FragmentSettingsBinding
        // With a lifecycle owner set, LiveData used by layout expressions updates the views while
        // this view lifecycle is active.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.listener = this
        mBinding.viewModel = settingsViewModel
        toolbarInstructorBinding = mBinding.toolbarInstructorSettings
        // The shown version comes from this fixed string, not from the installed package.
        settingsViewModel.appVersion.value = "5.0.14"
        // Falls back to "en" both when the key is missing and when the stored value is null, then
        // converts the code to a display name for the label.
        mBinding.tvLanguage.text = LanguageHelper.getLanguageDisplayName(
            requireContext(), sharedPreferences
                .getString("selected_language", "en") ?: "en"
        )

        // Defaults to 1 when no notification status has ever been saved, so the checkbox starts
        // from the stored state.
        settingsViewModel.isNotificationEnabled.value = sharedPreferences.getInt(
            "notification_status",
            1
        )
        setupToolbar(toolbarInstructorBinding, getString(R.string.open_settings), true, null, "")
        toolbarInstructorBinding.imvBack.setOnClickListener(ToolbarBackClickListener(this))
        // Both ids fall back to an empty string when absent from the user_db preferences.
        settingsViewModel.studentId = PreferenceHelper.getPreferences("user_db")
            .getString("student_id", "") ?: ""
        settingsViewModel.studentParentId =
            PreferenceHelper.getPreferences("user_db")
                .getString("parent_student_id", "") ?: ""

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not receive events twice.
        settingsViewModel.navigationEvent.observe(
            viewLifecycleOwner,
            NavigationObserver(this)
        )
        settingsViewModel.errorEvent.observe(
            viewLifecycleOwner,
            ErrorObserver(this)
        )
    }

    override fun getBindingVariable(): Int {
        return 46
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getViewModel(): BaseViewModel {
        return settingsViewModel
    }

    /**
     * Each branch compares the clicked view's id with a binding id; a null view matches no branch
     * and the click is ignored.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == mBinding.ivCbNotification.id -> {

                // The toggle happens before the update call so the request carries the new value;
                // progress is shown in between.
                settingsViewModel.toggleNotificationStatus()
                showProgress()
                settingsViewModel.updateNotificationSetting()
            }

            v?.id == mBinding.viewLogout.id -> {
                // Connectivity is checked before any dialog; when offline, the error is raised
                // through the view model's errorEvent, which ErrorObserver handles.
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    DialogUtils.showDialog(
                        requireActivity(),
                        "",
                        "",
                        getString(R.string.confirm_logout),
                        false,
                        true,
                        object : DialogCallback {
                            override fun onPositiveButtonClick() {
                                // Logout runs only after the user confirms with the Yes button.
                                logout(requireActivity())
                            }
                        },
                        positiveButtonText = getString(R.string.title_yes)
                    )
                } else {
                    settingsViewModel.showError(getString(R.string.error_no_network_available))
                }
            }

            v?.id == mBinding.viewDeleteStudent.id -> {

                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    // Unlike the logout dialog, this one shows a warning title as well as the
                    // message.
                    DialogUtils.showDialog(
                        requireActivity(),
                        "",
                        getString(R.string.delete_warning),
                        getString(R.string.delete_message),
                        false,
                        true,
                        object : DialogCallback {
                            override fun onPositiveButtonClick() {
                                // Progress is shown only once the user confirms, just before the
                                // delete request starts.
                                showProgress()
                                settingsViewModel.deleteStudent()
                            }
                        },
                        positiveButtonText = getString(R.string.title_yes)
                    )
                } else {
                    settingsViewModel.showError(getString(R.string.error_no_network_available))
                }
            }

            v?.id == mBinding.viewContactUs.id -> {

                // The contact page opens in a web view fragment whose title is passed in its
                // arguments.
                navigateTo(
                    R.id.contactUsWebViewFragment,
                    ContactUsWebViewFragment.createArguments(getString(R.string.contact_us))
                )
            }
            v?.id == mBinding.viewFaq.id -> {

                navigateTo(R.id.quickHelpFragment)
            }

            v?.id == mBinding.viewTouPdpp.id -> {
                // Storage permissions are requested only on Android M and later; older versions
                // download directly without a runtime request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both storage permissions are requested together, and the outcome goes to
                    // PermissionResultCallback.
                    val permissions = arrayListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    getPermissionHelper().requestPermissions(permissions, PermissionResultCallback(this))
                } else {
                    this.downloadPDF()
                }
            }
            v?.id == mBinding.viewChangeLanguage.id -> {
                // The list is cleared and then replaced with six display names in a fixed order.
                settingsViewModel.languageOptions.clear()
                val hostActivity = requireActivity()
                settingsViewModel.languageOptions = arrayListOf(
                    hostActivity.getString(R.string.english),
                    hostActivity.getString(R.string.vietnamese),
                    hostActivity.getString(R.string.thai),
                    hostActivity.getString(R.string.bahasa),
                    hostActivity.getString(R.string.melayu)
                    ,hostActivity.getString(R.string.chinese)
                )
                // set the previous selected language to show on dialogue
                val selectedLanguage =
                    sharedPreferences.getString("selected_language", "en")

                // The current language is found by matching display names, so if
                // getLanguageDisplayName returns a string not in the list, indexOf yields -1.
                settingsViewModel.selectedLanguageIndex =
                    settingsViewModel.languageOptions.indexOf(
                        LanguageHelper.getLanguageDisplayName(requireContext(), selectedLanguage ?: "en")
                    )
                // show the dialog
                DialogUtils.showLanguageDialog(
                    requireContext(),
                    settingsViewModel.languageOptions,
                    settingsViewModel.selectedLanguageIndex,
                    false
                ) {
                    // after dialog is dismiss set the language if get different
                    if (!LanguageHelper.isCurrentLanguage(
                            settingsViewModel.languageOptions[it],
                            requireActivity()
                        )
                    ) {
                        // The new code is saved before setLanguage and the restart, so the
                        // restarted activity and this screen's label both read it.
                        sharedPreferences
                            .edit()
                            .putString(
                                "selected_language",
                                LanguageHelper.getLanguageCode(
                                    requireContext(),
                                    settingsViewModel.languageOptions[it]
                                )
                            )
                            .apply()
                        LanguageHelper.setLanguage(
                            requireContext(),
                            LanguageHelper.getLanguageCode(
                                requireContext(),
                                settingsViewModel.languageOptions[it]
                            )
                        )
                        // After the extra is removed and the activity finished, a fresh
                        // StudentActivity starts, so its views are rebuilt under the language just
                        // set.
                        requireActivity().intent?.extras?.remove("notification_type")
                        requireActivity().finish()
                        startActivity(Intent(requireActivity(), StudentActivity::class.java))
                    }
                }
            }
        }
    }
}
