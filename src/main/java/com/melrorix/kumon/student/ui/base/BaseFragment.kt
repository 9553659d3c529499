/*
 * Shared base for the app's data-binding fragments. onCreateView inflates the layout from
 * getLayoutId, binds getViewModel to getBindingVariable, routes the ViewModel's errorMessage into
 * a dialog, and then calls onBindingReady. Between onStart and onStop it keeps a connectivity
 * callback registered and reports only real changes in availability, on the main thread, through
 * onNetworkChanged. The remaining helpers reach into the host activity, assuming a StudentActivity
 * for the toolbar, progress view, tutorial overlay and activity binding. Navigation, preference,
 * permission and URL helpers are also provided for subclasses.
 */
package com.melrorix.kumon.student.ui.base

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.ActivityStudentBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.common.utils.LogoutHelper
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.util.SystemUtil
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import java.net.URLEncoder

abstract class BaseFragment : Fragment() {

    /**
     * Set only in onCreateView. Calling getViewDataBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewDataBinding: ViewDataBinding
    /**
     * Created on first use, so fragments that never ask for permissions never build one.
     */
    private val mPermissionHelper by lazy { PermissionHelper(this) }
    /**
     * Non-null only while the fragment is started. networkChanged checks it to ignore callbacks
     * that land after onStop.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * The last availability reported. Each new reading is compared against it, so repeated
     * callbacks for the same state are dropped.
     */
    private var networkAvailable = false

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): BaseViewModel?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel())
        mViewDataBinding.lifecycleOwner = viewLifecycleOwner
        getViewModel()?.let { viewModel ->
            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                if (!message.isNullOrEmpty()) {
                    // Clearing the value before showing the dialog matters because LiveData
                    // replays its last value to a new observer. Without this, a recreated view
                    // would show the same error again.
                    viewModel.errorMessage.value = null
                    hideProgress()
                    DialogUtils.showDialog(requireActivity(), "", "", message)
                }
            }
        }
        // Runs after the binding and lifecycle owner are set, so subclasses can already use
        // getViewDataBinding here.
        onBindingReady()
        return mViewDataBinding.root
    }

    fun getViewDataBinding(): ViewDataBinding = mViewDataBinding

    open fun onBindingReady() {}

    open fun onRetry(requestCode: Int) {}

    open fun onNetworkChanged(isAvailable: Boolean) {}

    open fun onChangeLanguage(isLanguageChanged: Boolean) {}

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        // Recorded before registering, so the first callback is compared against the state at
        // start.
        networkAvailable = SystemUtil.isNetworkAvailable(context)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = networkChanged()
            override fun onLost(network: Network) = networkChanged()
        }
        // Only networks with the internet capability trigger the callback.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager(context).registerNetworkCallback(request, callback)
        networkCallback = callback
    }

    override fun onStop() {
        // Pairs with the registration in onStart, so each start and stop cycle leaves no callback
        // behind.
        networkCallback?.let { connectivityManager(requireContext()).unregisterNetworkCallback(it) }
        networkCallback = null
        super.onStop()
    }

    private fun connectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun networkChanged() {
        // ConnectivityManager delivers callbacks off the main thread, so the check and
        // onNetworkChanged are posted to the main looper. The null-context check drops the work
        // once the fragment is detached. For example, onAvailable for a second network while one
        // is already up reads true again. That matches networkAvailable, so nothing is reported.
        Handler(Looper.getMainLooper()).post {
            val context = context ?: return@post
            val available = SystemUtil.isNetworkAvailable(context)
            if (networkCallback != null && available != networkAvailable) {
                networkAvailable = available
                onNetworkChanged(available)
            }
        }
    }

    open fun showProgress(isShow: Boolean = true) {
        // Does nothing when the host is not a StudentActivity, since the loading view lives in
        // that activity's binding.
        val host = activity as? StudentActivity ?: return
        host.binding.loadingView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun hideProgress() {
        showProgress(false)
    }

    fun navigateTo(
        id: Int,
        bundle: Bundle? = null,
        destinationId: Int? = null,
        popupInclusive: Boolean = false,
        launchSingleTop: Boolean = false
    ) {
        // The pop-up is applied only when destinationId is given; otherwise popupInclusive has no
        // effect.
        val options = NavOptions.Builder().setLaunchSingleTop(launchSingleTop)
        if (destinationId != null) {
            options.setPopUpTo(destinationId, popupInclusive)
        }
        NavHostFragment.findNavController(this).navigate(id, bundle, options.build())
    }

    /**
     * Shortcut for a pop-up with no arguments and single-top off.
     */
    fun navigateTo(id: Int, destinationId: Int, popupInclusive: Boolean) {
        navigateTo(id, null, destinationId, popupInclusive)
    }

    /**
     * Casts the host, so it throws ClassCastException in a fragment hosted by another activity.
     * getActivityBinding below does the same.
     */
    fun getToolbar(): ToolbarInstructorBinding = (requireActivity() as StudentActivity).toolbarInstructorBinding

    /**
     * Each optional slot is hidden when its value is null, so a reused toolbar does not keep an
     * icon or title from the previous screen.
     */
    fun setupToolbar(binding: ToolbarInstructorBinding, title: String, showBack: Boolean, rightIcon: Int?, rightTitle: String?) {
        binding.tvTitle.text = title
        binding.imvBack.visibility = if (showBack) View.VISIBLE else View.GONE
        if (rightIcon != null) {
            binding.imvRight.setImageResource(rightIcon)
            binding.imvRight.visibility = View.VISIBLE
        } else {
            binding.imvRight.visibility = View.GONE
        }
        if (rightTitle != null) {
            binding.tvRightTitle.text = rightTitle
            binding.tvRightTitle.visibility = View.VISIBLE
        } else {
            binding.tvRightTitle.visibility = View.GONE
        }
    }

    fun hideToolbar() {
        // Goes through BaseActivity, so on a host that keeps the default null toolbar this does
        // nothing.
        getBaseActivity().toolbar?.visibility = View.GONE
    }

    fun showBackButton(show: Boolean) {
        getToolbar().imvBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideNavigationBar() {
        getBaseActivity().navigationBar?.visibility = View.GONE
    }

    fun getBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    fun getActivityBinding(): ActivityStudentBinding = (requireActivity() as StudentActivity).binding

    /**
     * app_db holds app-wide values. user_db, returned below, is the store that logout clears.
     */
    val sharedPreferences: SharedPreferences
        get() = PreferenceHelper.getPreferences("app_db")

    fun getUserPreferences(): SharedPreferences = PreferenceHelper.getPreferences("user_db")

    fun getPermissionHelper(): PermissionHelper = mPermissionHelper

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showTutorial(view: View) {
        val overlay = getActivityBinding().tutorialOverlay
        // Removes the previous marker by its tag, so only one highlight exists at a time.
        overlay.findViewWithTag<View>(TUTORIAL_MARK)?.let { overlay.removeView(it) }
        val target = IntArray(2)
        val origin = IntArray(2)
        view.getLocationInWindow(target)
        overlay.getLocationInWindow(origin)
        val density = resources.displayMetrics.density
        val mark = View(requireContext()).apply {
            tag = TUTORIAL_MARK
            background = GradientDrawable().apply {
                // Stroke and radius are given in dp and scaled by density. At density 2.0 this is
                // a 6 px white border with 16 px corners.
                setStroke((3 * density).toInt(), Color.WHITE)
                cornerRadius = 8 * density
            }
        }
        val params = FrameLayout.LayoutParams(view.width, view.height).apply {
            // Margins are the view's window position minus the overlay's. For example, a view at
            // (100, 400) on an overlay at (0, 80) gets margins 100 and 320, which places the
            // outline over the view.
            leftMargin = target[0] - origin[0]
            topMargin = target[1] - origin[1]
        }
        // Index 0 places the marker below the overlay's other children.
        overlay.addView(mark, 0, params)
        overlay.visibility = View.VISIBLE
    }

    open fun getDialogHost(): BaseFragment = this

    fun logout(activity: FragmentActivity) {
        // The order is fixed: the helper's logout runs first, then user_db is cleared, which also
        // resets StudentActivity.freeTrial. Finally the back stack is popped through nav_graph
        // inclusive, so Back cannot return to a logged-in screen.
        LogoutHelper.logout(activity)
        PreferenceHelper.clearPreferences("user_db")
        navigateTo(R.id.loginFragment, null, R.id.nav_graph, true)
    }

    /**
     * Empty segments are dropped before joining, so buildUrl("a", "b", "", "d") gives "a/b/d". The
     * parts are not encoded here.
     */
    fun buildUrl(path: String, first: String, second: String, third: String): String =
        listOf(path, first, second, third).filter { it.isNotEmpty() }.joinToString("/")

    /**
     * Null becomes an empty string. Otherwise form encoding applies, so "a b&c" becomes "a+b%26c".
     */
    fun encodeValue(value: String?): String = if (value == null) "" else URLEncoder.encode(value, "UTF-8")

    companion object {
        private const val TUTORIAL_MARK = "tutorial_mark"
    }
}
