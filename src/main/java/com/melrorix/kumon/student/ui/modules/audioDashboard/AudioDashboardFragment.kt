/*
 * Shows one pager page per subject for the audio section and keeps the toolbar and tab strip tied
 * to whichever page is selected. onViewCreated copies arguments and stored preferences into the
 * view model and registers observers, then setupPager attaches the mSubject observer and
 * loadSubjects asks the view model for the list. Each list that arrives is rebuilt into mList, one
 * SubjectFragment per subject, and pushed into the pager adapter. The view model's selectedTab,
 * mList and adapter are shared by the observers and touch listeners. Those listeners check
 * isInitialized first because they can fire before any list has arrived.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAudioDashboardBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.LogoutHelper
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.AudioDashboardPagerAdapter
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.PageInfo
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.updated.SubjectFragment
import com.melrorix.kumon.student.util.SystemUtil
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader

class AudioDashboardFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_dashboard
    }

    override fun getViewModel(): BaseViewModel = vmAudioDashBoard
    override fun getBindingVariable(): Int = 29
    /**
     * Created on first access and scoped to this fragment, so the observers and listeners below
     * all share one instance.
     */
    val vmAudioDashBoard: AudioDashboardVM by lazy { ViewModelProvider(this).get(AudioDashboardVM::class.java) }
    lateinit var mBinding: FragmentAudioDashboardBinding
    private lateinit var mList: MutableList<PageInfo>
    private lateinit var adapter: AudioDashboardPagerAdapter
    /**
     * Built in onViewCreated and closed in onDestroy.
     */
    private var fetch: Fetch? = null
    /**
     * Read once at view creation; it decides whether a page's level comes from the subject name.
     */
    private var freeTrial: Boolean = false

    /**
     * The emitted value is inverted before reaching setupToolbar, so true sets the toolbar up as
     * for a non-trial user, without the logout icon.
     */
    private val loading = Observer<Boolean> {
        setupToolbar(!it)
    }

    /**
     * Only a true value rebuilds; setupPager keeps the existing adapter and loadSubjects requests
     * the list again.
     */
    private val reloadData =  Observer<Boolean> {
        if(it){
            setupPager()
            loadSubjects(false)
        }
    }
    /**
     * The emitted value is a view id, matched against the two buttons; the action goes to the page
     * at selectedTab, and nothing happens before any page exists.
     */
    private val tabPosition =  Observer<Int> {
        if(it == mBinding.btnSearchFab.id){
            if(this::mList.isInitialized && mList.isNotEmpty()) {
                val fragment = mList[vmAudioDashBoard.selectedTab].fragment
                fragment.showSearchBar()
            }
        } else if(it == mBinding.btnSearchTop.id){
            if(this::mList.isInitialized && mList.isNotEmpty()) {
                val fragment = mList[vmAudioDashBoard.selectedTab].fragment
                fragment.scrollAudioListToTop()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        mBinding = getViewDataBinding() as FragmentAudioDashboardBinding

        // Allows one download at a time, with progress reported every 100 milliseconds through a
        // sequential OkHttp downloader.
        val fetchConfiguration = FetchConfiguration.Builder(requireActivity().application)
            .setNamespace("Subject Fragment")
            .setDownloadConcurrentLimit(1)
            .setProgressReportingInterval(100)
            .setHttpDownloader(OkHttpDownloader(Downloader.FileDownloaderType.SEQUENTIAL))
            .build()
        fetch = Fetch.getInstance(fetchConfiguration)

        freeTrial = PreferenceHelper.getPreferences("user_db").getBoolean("free_trial", false)

        toolbarInstructorBinding = mBinding.toolbarInstructor

        // Missing arguments become empty strings, so later checks compare against "" rather than
        // null.
        vmAudioDashBoard.selectedCategory = arguments?.getString("50") ?: ""
        vmAudioDashBoard.studentId = arguments?.getString("student_id") ?: ""
        vmAudioDashBoard.verbalRevision = arguments?.getString("52") ?: ""

        // The stored preference replaces the student id read from the arguments just above.
        vmAudioDashBoard.studentId = PreferenceHelper.getPreferences("user_db").getString("student_id", "") ?: ""
        vmAudioDashBoard.studentName = PreferenceHelper.getPreferences("user_db").getString("student_name", "") ?: ""
        vmAudioDashBoard.isFreeTrial = PreferenceHelper.getPreferences("user_db").getBoolean("free_trial", false)

        vmAudioDashBoard.trialCode = PreferenceHelper.getPreferences("user_db").getString("free_trial_code", "") ?: ""

        vmAudioDashBoard.countryCode = PreferenceHelper.getPreferences("user_db").getString("country_code", "") ?: ""

        // Observers are registered before setupPager and loadSubjects so that results of the load
        // reach this fragment.
        vmAudioDashBoard.weeklydata.observe(viewLifecycleOwner, loading)
        vmAudioDashBoard.refreshPage.observe(viewLifecycleOwner, reloadData)
        setupPager()
        loadSubjects()
        setupToolbar(vmAudioDashBoard.isFreeTrial)

        vmAudioDashBoard.loading.observe(viewLifecycleOwner, {
            // Runs on every loading emission for as long as isLowerVersion still equals NOT_SET.
            if(KumonStudentApplication.isLowerVersion == KumonStudentApplication.NOT_SET){
                // The version check runs only when the trial code, student id and country code are
                // all present.
                if(vmAudioDashBoard.apiManager != null && !vmAudioDashBoard.trialCode.isNullOrEmpty() && !vmAudioDashBoard.studentId.isNullOrEmpty() && !vmAudioDashBoard.countryCode.isNullOrEmpty()) {
                    vmAudioDashBoard.checkForVersionCompatibility(vmAudioDashBoard.trialCode, vmAudioDashBoard.countryCode, vmAudioDashBoard.studentId)
                }
            }
        })

        vmAudioDashBoard.tabPosition.observe(viewLifecycleOwner, tabPosition)

        //To hide keyboard on selection page scrolling
        mBinding.mTabLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // On finger lift, hides the selected page's keyboard.
                if (::adapter.isInitialized && this::mList.isInitialized && mList.isNotEmpty()) {
                    val fragment = mList[vmAudioDashBoard.selectedTab].fragment
                    fragment.hideKeyboard()
                }
                // Returning true consumes the lift event; every other action returns false and is
                // passed on.
                true
            } else {
                false
            }
        }
    }

    /**
     * Assigned in onViewCreated before the first setupToolbar call, which dereferences it.
     */
    private lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    /**
     * The adapter is created only on the first call; later calls reuse it unless a level change
     * replaces it.
     */
    fun setupPager() {
        if (!::adapter.isInitialized) {
            adapter = AudioDashboardPagerAdapter(childFragmentManager)
            mBinding.pager.adapter = adapter
        }

        vmAudioDashBoard.mSubject.observe(viewLifecycleOwner,  Observer { subjects ->
            if(subjects.isNullOrEmpty()) {
                //Handling case for no internet:
                if (!SystemUtil.isNetworkAvailable(requireActivity())) {
                    // An empty list with no network shows an error; with network it shows the
                    // empty-state image and message.
                    vmAudioDashBoard.showError(getString(R.string.error_no_network_available))
                } else {
                    mBinding.imvEmptySubject.visibility = View.VISIBLE
                    mBinding.tvEmptyMessage.visibility = View.VISIBLE
                }
            }
            else {
                mBinding.imvEmptySubject.visibility = View.GONE
                mBinding.tvEmptyMessage.visibility = View.GONE
                // Rebuilt from scratch on every emission, with a new SubjectFragment per subject.
                mList = ArrayList()
                subjects.forEachIndexed { index, subject ->
                    val title = subject.name
                    // Free trial uses the subject name, otherwise a non-empty verbalRevision wins,
                    // otherwise subject.level; for example, not a trial with verbalRevision ""
                    // gives subject.level.
                    val subjectLevel = when {
                        freeTrial -> subject.name
                        vmAudioDashBoard.verbalRevision != "" -> vmAudioDashBoard.verbalRevision
                        else -> subject.level
                    }
                    mList.add(PageInfo(title, subject, SubjectFragment.newInstance(index, subject, subjectLevel)))
                }

                // A subject whose level differs from the one already shown needs a fresh adapter
                var isLevelChanged = false
                // Pages are matched by subject code; old code M at level A against new code M at
                // level B sets the flag, which then stays true.
                for (pageInfo in mList) {
                    for (oldPageInfo in adapter.mPageInfoList) {
                        if (!isLevelChanged && oldPageInfo.subject.code == pageInfo.subject.code && oldPageInfo.subject.level != pageInfo.subject.level) {
                            isLevelChanged = true
                        }
                    }
                }
                // A level change swaps in a new adapter; otherwise the current one is reattached
                // if the pager has none and given the new list.
                if (isLevelChanged) {
                    childFragmentManager.fragments.clear()
                    mBinding.pager.adapter = null
                    adapter = AudioDashboardPagerAdapter(childFragmentManager)
                    mBinding.pager.adapter = adapter
                    adapter.updateList(mList)
                } else {
                    childFragmentManager.fragments.clear()
                    if (mBinding.pager.adapter == null) {
                        mBinding.pager.adapter = adapter
                    }
                    adapter.updateList(mList)
                }

                mBinding.mTabLayout.setupWithViewPager(mBinding.pager)
                // Picks the first subject whose code equals selectedCategory; for codes [M, E, R]
                // and category E the pager opens page 1, and with no match it opens page 0.
                val selectedIndices = subjects.mapIndexedNotNull { index, subject ->
                    if (subject.code == vmAudioDashBoard.selectedCategory) index else null
                }
                vmAudioDashBoard.currentPage = if(selectedIndices.isNotEmpty()) selectedIndices[0] else 0
                mBinding.pager.setCurrentItem(vmAudioDashBoard.currentPage, true)
                // The progress shown by loadSubjects is hidden only on this non-empty path.
                hideProgress()

                /* Tab click listener */

                mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    // Stores the adapter's title for the selected page as selectedCategory;
                    // indexes past the page list are ignored.
                    override fun onPageSelected(i: Int) {
                        adapter.let {
                            if( i < it.mPageInfoList.size ) {
                                it.getPageTitle(i)?.let { title ->
                                    vmAudioDashBoard.selectedCategory = title.toString()
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(i: Int) {}
                })
            }
        })

    }

    /**
     * Writing this value triggers the version-check observer and changes what the toolbar's right
     * button does.
     */
    fun setLoading(status: Boolean) {
        vmAudioDashBoard.loading.value = status
    }

    /**
     * Free-trial users need a network before the request is made; regular users are fetched
     * without that check.
     */
    fun loadSubjects(loading: Boolean = false) {
        /* Fetching only if current. User is of Free trial type */
        if(PreferenceHelper.getPreferences("user_db").getBoolean("free_trial", false)) {
            if (SystemUtil.isNetworkAvailable(requireContext())) {
                showProgress()
                vmAudioDashBoard.getFreeTrialSubjectList()
            } else {
                vmAudioDashBoard.showError(getString(R.string.error_no_network_available))
            }
        } else {
            showProgress()
                /* Fetching for Regular user case */
                vmAudioDashBoard.getSubjectList()
        }
    }

    /**
     * Releases the Fetch instance built in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        fetch?.close()
    }

    override fun onChangeLanguage(isLanguageChanged: Boolean) {
        super.onChangeLanguage(isLanguageChanged)
        // Forwards only to the child at the pager's current index, and only when that many child
        // fragments exist.
        if (!childFragmentManager.fragments.isNullOrEmpty()) {
            if (childFragmentManager.fragments.size > mBinding.pager.currentItem) {
                (childFragmentManager.fragments[mBinding.pager.currentItem] as SubjectFragment).onChangeLanguage(isLanguageChanged)
            }
        }
    }

    override fun onRetry(requestCode: Int) {
        // Only these two request codes reload the subject list.
        if (requestCode == -1 || requestCode == 9) {
            loadSubjects()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupToolbar(freeTrial: Boolean, profileResourceId: Int? = null) {
        // The base toolbar is hidden; the fragment's own instructor toolbar is set up instead.
        getToolbar().root.visibility = View.GONE
        // The logout icon appears only for a free trial with loading exactly false; a null loading
        // value falls back to profileResourceId.
        val profileIcon = if(freeTrial && vmAudioDashBoard.loading.value == false)  R.drawable.ic_logout_black else profileResourceId
        setupToolbar(toolbarInstructorBinding, getString(R.string.audio), !freeTrial, profileIcon, null)
        toolbarInstructorBinding.toolbarContainer.setOnTouchListener(View.OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Hides the selected page's keyboard when a touch on the toolbar ends.
                if (::adapter.isInitialized && this::mList.isInitialized) {
                    val fragment = mList[vmAudioDashBoard.selectedTab].fragment
                    fragment.hideKeyboard()
                }
                return@OnTouchListener true
            }
            return@OnTouchListener false
        })
        toolbarInstructorBinding.imvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        toolbarInstructorBinding.imvRight.setOnClickListener {
            // While loading is true the button acts on the selected page; otherwise, for a free
            // trial, it asks to confirm logout.
            if (vmAudioDashBoard.loading.value == true) {
                if (::adapter.isInitialized) {
                    val fragment = adapter.mPageInfoList[vmAudioDashBoard.selectedTab].fragment
                    fragment.onToolbarActionClicked()
                }
            } else if(vmAudioDashBoard.isFreeTrial) {
                DialogUtils.showDialog(requireActivity(), "", "", getString(R.string.confirm_logout), false, true,
                    object : DialogCallback {
                        override fun onPositiveButtonClick() {
                            // After a one-second delay, logout runs only if the fragment still has
                            // a context, since it may have been detached meanwhile.
                            Handler().postDelayed({
                                if (context != null) {
                                    LogoutHelper.logout(requireContext())
                                    // The user_db preferences are cleared after logout and before
                                    // moving to the login screen.
                                    PreferenceHelper.clearPreferences("user_db")
                                    navigateTo(R.id.loginFragment, R.id.audioDashBoardFragment, true)
                                }
                            }, 1000)
                        }
                    })
            }
        }
    }
}
