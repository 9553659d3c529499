/*
 * Shows a student's welcome text and slogan, and opens an agreement dialog from the login button.
 * The view model is scoped to the activity, so the `studentId` and `userName` taken from the
 * arguments stay on the instance that other fragments of the same activity receive. On view
 * creation it shows progress and launches `saveHonourCodeData`. Progress is hidden when `userData`
 * emits.
 */
package com.melrorix.kumon.student.ui.modules.userState

import android.os.Bundle
import android.view.View
import android.view.View.INVISIBLE
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentUserStateBinding
import com.melrorix.kumon.common.utils.constants.DocumentSettings
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class UserStateFragment : BaseFragment() {

    override fun getBindingVariable(): Int = 75

    /**
     * Scoped with `requireActivity()`, so this instance outlives the fragment and can be shared
     * within the activity.
     */
    val userStateVM: UserStateViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(
            UserStateViewModel::class.java
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_state

    override fun getViewModel(): BaseViewModel = userStateVM

    private lateinit var mBinding: FragmentUserStateBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentUserStateBinding
        // When there are no arguments or no key, the value falls back to an empty string, never
        // null.
        userStateVM.studentId = arguments?.getString("student_id", "").orEmpty()
        userStateVM.userName = arguments?.getString("student_name", "").orEmpty()

        mBinding.toolbarUserSatus.imvBack.setOnClickListener {
            activity?.onBackPressed()
        }
        mBinding.toolbarUserSatus.tvTitle.text = userStateVM.userName
        mBinding.toolbarUserSatus.imvRight.visibility = INVISIBLE
        mBinding.toolbarUserSatus.tvRightTitle.visibility = INVISIBLE

        // A response with null `data` sets both texts to null, which leaves the views empty.
        userStateVM.userData.observe(viewLifecycleOwner, Observer {
            mBinding.tvWelcome.text = it.data?.welcomeText
            mBinding.tvContextIdSlogan.text = it.data?.contextIdSlogan

            showProgress(false)
        })
        // The spinner stays up until the next `userData` emission.
        showProgress(true)

        mBinding.btnLoginProfile.setOnClickListener {
            val dialog =
                AgreementAlertDialog.newInstance(userStateVM.honourCodeUserData.msg, this)
            dialog.show(parentFragmentManager, "AgreementAlertDialog")
        }
        // Runs in `viewModelScope`, so it is tied to the activity-scoped view model's life rather
        // than to this fragment's view.
        with(userStateVM) {
            viewModelScope.launch {
                saveHonourCodeData()
            }
        }
    }

    /**
     * `SESSION_EXPIRED` reruns `saveHonourCodeData` and status 8 calls `getData`. Other statuses
     * are ignored.
     */
    override fun onRetry(status: Int) {
        if (status == DocumentSettings.SESSION_EXPIRED) {
            with(userStateVM) {
                viewModelScope.launch {
                    saveHonourCodeData()
                }
            }
        } else if (status == 8) {
            userStateVM.getData()

        }
    }
}
