/*
 * Runs the student home screen. On view creation it copies the stored student identity into
 * HomeViewModel, builds the dashboard and app-preference option lists from paired icon and name
 * resource arrays, and picks which request entries the level dialog offers based on the current
 * center's country. Two DashboardAdapter instances turn option taps into navigation by each
 * option's index; the dashboard one first checks the student's status and shows an update dialog
 * instead when it equals 1. HomeViewModel is the shared state: observer classes that receive this
 * fragment watch its LiveData, and loads run in its viewModelScope after showProgress.
 */
package com.melrorix.kumon.student.ui.modules.home

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.student.shared.common.CenterListAdapter
import app.student.shared.common.dialog.DialogDismissListener
import com.melrorix.kumon.common.utils.DialogUtils
import app.student.shared.common.dialog.OnCenterClick
import app.student.shared.common.model.StudentIdRequest
import app.student.shared.core.ui.modules.home.DashboardAdapter
import app.student.shared.core.ui.modules.home.DashboardObserver
import app.student.shared.core.ui.modules.home.OnLevelSelected
import app.student.shared.core.ui.modules.home.PreferenceObserver
import app.student.shared.core.ui.modules.home.StatusObserver
import app.student.shared.core.ui.modules.home.StudentSwapClickListener
import app.student.shared.core.ui.modules.home.SwipeRefreshListener
import app.student.shared.core.ui.modules.home.TutorialDismissListener
import app.student.shared.core.ui.modules.home.UpdateDialogListener
import app.student.shared.core.ui.modules.more.HomeViewModel
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import app.student.shared.domain.level.LevelType
import app.student.shared.dashboard.DashboardDestination
import com.project.kumon.common.databinding.CenterSelectionDialogBinding
import com.melrorix.kumon.student.utils.preference.putValue
import com.kumon.mykumon.databinding.FragmentHomeBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.kumon.mykumon.R
import kotlinx.coroutines.launch

@Suppress("IMPLICIT_CAST_TO_ANY")
class StudentHomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    private lateinit var toolbarBinding: ToolbarInstructorBinding
    /**
     * Lazy, so the ViewModelProvider lookup happens on first use, which is the loadUserData call
     * in onCreate, and the same instance serves later calls.
     */
    private val homeViewModel by lazy { ViewModelProvider(this).get<HomeViewModel>() }
    /**
     * Assigned only in onViewCreated, from the country rules; the dashboard's level option (index
     * 6) reads it when tapped.
     */
    private lateinit var levelTypes: List<LevelType>
    /**
     * Passed to the level dialog as the selected position; nothing in this class assigns it after
     * its initial -1.
     */
    private var selectedLevelIndex: Int = -1

    /**
     * destinationType equals the option's index in StudentDashBoardOptionsName, so each branch
     * depends on that array's order. A null studentInfo or status is not 1, so navigation proceeds
     * in that case.
     */
    private val dashboardAdapter = DashboardAdapter({ option, adapterPosition ->
        if (homeViewModel.studentInfo.value?.status != 1) {
            when (option.destinationType) {
                0 -> {
                    navigateTo(R.id.dashboardFragment)
                }
                1 -> {
                    navigateTo(R.id.audioDashBoardFragment)
                }
                2 -> navigateTo(R.id.notificationFragment)
                3 -> navigateTo(R.id.myProfileFragment)
                4 -> {
                    // Stores 0 under this key before each worksheet visit, so the worksheet screen
                    // always starts from that value.
                    sharedPreferences.putValue("student_worksheet_storage_permission", 0)
                    navigateTo(R.id.worksheetFragment)

                }
                5 -> navigateTo(R.id.answerBookFragment)
                6 -> showLevelSelectionDialog(
                    requireContext(),
                    levelTypes,
                    selectedLevelIndex,
                    OnLevelSelected(this)
                ) // Request Level/Center

                7 -> {
                    run {
                        navigateTo(
                            R.id.friendRecommendationWebViewFragment,
                            bundleOf(
                                "WEB_VIEW_HEADER" to getString(
                                    R.string.friend_recommendation
                                )
                            )
                        )
                    }
                }
                8 -> {
                    navigateTo(R.id.scanWorksheet)

                }
                9 -> {
                    // Status 1 never reaches here because of the outer check; status 0 opens the
                    // kc screen, while any other value, including null, shows the update dialog.
                    val status = homeViewModel.studentInfo.value?.status
                    if (status == 0)
                        navigateTo(R.id.kc)
                    else
                        showUpdateDialog(this@StudentHomeFragment)

                }
            }
        } else {
            showUpdateDialog(this)
        }
    }, { view, _ ->
        // The request tutorial is shown only while neither it nor the whole tutorial was dismissed
        if (!sharedPreferences.getBoolean("tutorial_skipped", false)) {
            if (!sharedPreferences.getBoolean("submit_request_tutorial_shown", false)) {
                // Deferred until the fragment is at least started, so the tutorial is not drawn
                // against a view that is not yet visible.
                lifecycleScope.launchWhenStarted {
                    showTutorial(view)
                }
                // The skip button lives in the activity layout, so the dismiss listener is
                // attached through the activity binding each time the tutorial is scheduled.
                getActivityBinding().btnSkipTutorial.setOnClickListener(TutorialDismissListener(this))
            }
        }
    })
    /**
     * Only the option at index 0 does anything; taps on any other preference option are ignored,
     * and the second callback is a no-op.
     */
    private val preferencesAdapter = DashboardAdapter({ option, adapterPosition ->
        when (option.destinationType) {
            0 -> {
                // Either value may be null when studentInfo has not loaded yet, and it is then put
                // into the bundle as null.
                val term = homeViewModel.studentInfo.value?.termsCondition
                val terms_url = homeViewModel.studentInfo.value?.termsUrl
                navigateTo(
                    R.id.settingsFragment,
                    bundleOf(
                        "my_profile_terms_condition" to term,
                        "my_profile_terms_url" to terms_url
                    )
                )
            }
        }
    }, { _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation, so user data is requested
        // before onViewCreated fills the view model's fields.
        homeViewModel.loadUserData()
    }

    override fun getViewModel(): BaseViewModel = homeViewModel

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class owns the inflated binding; the cast ties this fragment to the
        // fragment_home layout returned by getLayoutId.
        binding = getViewDataBinding() as FragmentHomeBinding
        binding.apply {
            viewModel = homeViewModel
            lifecycleOwner = viewLifecycleOwner

            // Must be assigned before setupToolbar and the click listener below, which both read
            // this lateinit field.
            toolbarBinding = toolbarInstructorHome
        }
        homeViewModel.apply {
            // Missing keys fall back to false or an empty string, and the elvis guards cover
            // getString's nullable return.
            val preferenceHelper: SharedPreferences =
                PreferenceHelper.getPreferences("user_db")
            freeTrial = preferenceHelper.getBoolean("free_trial", false)
            studentName = preferenceHelper.getString("student_name", "") ?: ""
            studentId = preferenceHelper.getString("student_id", "") ?: ""
            parentStudentId = preferenceHelper.getString("parent_student_id", "") ?: ""
            setupToolbar(
                toolbarBinding,
                studentName,
                false,
                R.drawable.ic_student_swap,
                ""
            )
            toolbarBinding.imvRight.setOnClickListener(StudentSwapClickListener(this@StudentHomeFragment))
            binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this@StudentHomeFragment))


            requireActivity().let { activity ->
                val iconArray = activity.resources.obtainTypedArray(R.array.StudentDashBoardOptionsIcon)
                val nameArray = activity.resources.getStringArray(R.array.StudentDashBoardOptionsName)

                // Options at indices 1, 4 and 5 are unlocked and all others are locked; for
                // example, index 0 gets is_locked true and index 4 gets false.
                dashboardOptions = nameArray.mapIndexed { index, name ->
                    val is_locked = if (index in 4..5 || index==1) false else true
                    DashboardDestination(
                        destinationType = index,
                        iconId = iconArray.getResourceId(index, 0),
                        name = name,
                        is_locked = is_locked
                    )
                }
                // The TypedArray is recycled once every icon id has been read; reading from it
                // after this point is not allowed.
                iconArray.recycle()
                val iconArray2 = activity.resources.obtainTypedArray(R.array.StudentAppPreferenceOptionsIcon)
                val nameArray2 = activity.resources.getStringArray(R.array.StudentAppPreferenceOptionsName)

                // Same index-to-destinationType mapping as the dashboard, but no preference option
                // is locked.
                preferenceOptions = nameArray2.mapIndexed { index, name ->
                    DashboardDestination(
                        destinationType = index,
                        iconId = iconArray2.getResourceId(index, 0),
                        name = name,
                        is_locked = false
                    )
                }
                iconArray2.recycle()
            }
            val countryCode = AppSession.centerInfo?.countryCode
            val countryEnrollmentStatus = getCountryEnrollmentStatus()
            // Resolves the request entries. Enrollment status 1 in AUS or NZL gives only the
            // centre request (id 43); enrollment status 1 elsewhere gives both 43 and 44;
            // otherwise AUS and NZL get nothing and showLevelRequest stays false; any other
            // country gets only the level request (44).
            showLevelRequest = false
            if (countryEnrollmentStatus == 1) {
                showLevelRequest = true
                if (countryCode == "AUS" || countryCode == "NZL") {
                    // A betaAccess value of 1 for the country appends the beta string to the
                    // centre title; any other value leaves the plain title.
                    val requestCenterTitle = if (getCountryBetaAccess() == 1) {
                        getString(R.string.request_centre) + getString(R.string.beta)
                    } else {
                        getString(R.string.request_centre)
                    }
                    levelTypes = listOf(
                        LevelType("43", requestCenterTitle, "", emptyList(), "")
                    )
                } else {
                    val requestCenterTitle = if (getCountryBetaAccess() == 1) {
                        getString(R.string.request_centre) + getString(R.string.beta)
                    } else {
                        getString(R.string.request_centre)
                    }
                    val requestLevelTitle = getString(R.string.level_request)
                    levelTypes = arrayOf(
                        LevelType("43", requestCenterTitle, "", emptyList(), ""),
                        LevelType("44", requestLevelTitle, "", emptyList(), "")
                    ).toList()
                }
            } else if (countryCode == "AUS" || countryCode == "NZL") {

            } else {
                val requestLevelTitle = getString(R.string.level_request)
                showLevelRequest = true
                levelTypes = listOf(
                    LevelType("44", requestLevelTitle, "", emptyList(), "")
                )

            }
            // The observers are bound to viewLifecycleOwner, so LiveData drops them when the view
            // is destroyed and re-adds them when a new view is created.
            binding.rvHome.adapter = dashboardAdapter
            dashboardData.observe(
                viewLifecycleOwner,
                DashboardObserver(
                    this@StudentHomeFragment
                )
            )
            binding.rvAppPreferences.adapter = preferencesAdapter
            preferenceData.observe(
                viewLifecycleOwner,
                PreferenceObserver(
                    this@StudentHomeFragment
                )
            )
            apiStatus.observe(viewLifecycleOwner, StatusObserver(this@StudentHomeFragment))

            // Free-trial users skip the home request entirely, so dashboardData is not loaded here
            // for them.
            if (!freeTrial) {
                loadHomeData()
            }
        }
    }

    /**
     * Shows a bottom-anchored picker listing listData; choosing an item is handled by
     * OnCenterClick, which receives both the callback and the dialog.
     */
    private fun showLevelSelectionDialog(
        context: Context,
        listData: List<LevelType>,
        selectedPosition: Int,
        onItemSelected: OnLevelSelected
    ) {
        // Inflated with no parent and without attaching, because the Dialog becomes the owner of
        // the root through setContentView.
        val dialogBinding: CenterSelectionDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.center_selection_dialog,
            null,
            false
        )
        val dialog = Dialog(context, R.style.BottomPickerDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        // The dialog layout's title label is hidden for this level or centre list.
        dialog.findViewById<TextView>(R.id.lblSelectCenter).visibility = View.GONE
        dialogBinding.ivClose.setOnClickListener(DialogDismissListener(dialog))
        dialogBinding.rlCenter.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets a mutable copy of the list, so changes it makes do not reach
        // levelTypes.
        dialogBinding.rlCenter.adapter =
            CenterListAdapter(listData.toMutableList(), selectedPosition, OnCenterClick(onItemSelected, dialog))
        // window can be null, so the transparent background, full width and bottom gravity are
        // only applied when it exists.
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog.show()
    }

    /**
     * Shows progress, builds the status call from the view model's student id, then runs it in
     * viewModelScope, so the request is not cancelled when this fragment's view goes away.
     */
    fun fetchStudentStatus() {
        showProgress()
        val viewModel = homeViewModel
        val request = StudentIdRequest(viewModel.studentId)
        val statusCall = viewModel.apiService.getStudentStatus(request)
        viewModel.viewModelScope.launch {
            viewModel.loadStudentStatus(statusCall)
        }
    }

    /**
     * Shows progress and then runs loadHome in viewModelScope; onViewCreated calls it only for
     * users who are not on a free trial.
     */
    fun loadHomeData() {
        showProgress()
        val viewModel = homeViewModel
        viewModel.viewModelScope.launch {
            viewModel.loadHome()
        }
    }

    // data binding variable id of the layout's view model
    override fun getBindingVariable(): Int = 28

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onRetry(action: Int) {}

    /**
     * Finds the first country whose sysCountryCd matches the center's country code, ignoring case,
     * and returns its betaAccess; a null code is compared as an empty string, and no match gives
     * 0.
     */
    fun getCountryBetaAccess(): Int {
        return AppSession.countries.firstOrNull { it.sysCountryCd.equals(AppSession.centerInfo?.countryCode ?: "", ignoreCase = true) }?.betaAccess
            ?: 0
    }
    /**
     * Matches the code the same way but also requires enrollmentStatus == 1, so the result is
     * always 1 or 0; for example, a matching country with status 2 gives 0.
     */
    fun getCountryEnrollmentStatus(): Int {
        return AppSession.countries.firstOrNull { it.sysCountryCd.equals(AppSession.centerInfo?.countryCode ?: "", ignoreCase = true) && it.enrollmentStatus == 1 }?.enrollmentStatus
            ?: 0
    }

    /**
     * The title and message are both built from the given fragment's studentInfo centerName; the
     * listener receives this fragment to handle the dialog's button.
     */
    private fun showUpdateDialog(studentHomeFragment: StudentHomeFragment) {

        DialogUtils.showDialog(
            requireActivity(),
            requireContext(),
            "New ${studentHomeFragment.homeViewModel.studentInfo.value?.centerName}",
            "${getString(R.string.ekc_updated_document)} ${studentHomeFragment.homeViewModel.studentInfo.value?.centerName}",
            false,
            UpdateDialogListener(this),
            getString(R.string.view_terms)
        )

    }
}
