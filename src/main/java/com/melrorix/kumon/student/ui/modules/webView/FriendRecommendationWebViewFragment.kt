/*
 * Shows a web form in a WebView whose query string is prefilled with the session student's ID,
 * first and last name and center name. The toolbar title comes from the WEB_VIEW_HEADER argument.
 * The center name is found by matching the session student's centerId against a JSON list of
 * CenterDetail stored in the "app_db" preferences. The URL is loaded first, and TermsWebViewClient
 * is attached after it.
 */
package com.melrorix.kumon.student.ui.modules.webView

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.kumon.mykumon.databinding.FragmentTermsConditionBinding
import app.student.core.main.model.CenterDetail
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.webView.BackClickListener
import app.student.core.main.ui.modules.web.TermsWebViewClient

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kumon.mykumon.R

import java.lang.reflect.Type

class FriendRecommendationWebViewFragment : BaseFragment() {
    private val termsViewModel by lazy {
        ViewModelProvider(this).get(TermsViewModel::class.java)
    }
    lateinit var mBinding: FragmentTermsConditionBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_terms_condition
    }

    override fun getBindingVariable() = 74

    override fun getViewModel(): BaseViewModel = termsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentTermsConditionBinding

        mBinding.toolbarInstructor.imvBack.setOnClickListener(BackClickListener(this))

        with(mBinding.toolbarInstructor) {
            imvRight.visibility = View.INVISIBLE
            tvRightTitle.visibility = View.INVISIBLE
            toolbarContainer.setBackgroundColor(requireContext().getColor(R.color.toolbar_blue))
        }

        // JavaScript is only switched on when the fragment was given arguments.
        arguments?.let {
            mBinding.toolbarInstructor.tvTitle.text = it.get(WEB_VIEW_HEADER) as String
            mBinding.webView.settings.javaScriptEnabled = true
        }
        val sharedPref =
            PreferenceHelper.getPreferences("app_db")

        val jsonString = sharedPref.getString("student_center_list", "")

        // centerName stays empty in three cases: the preference is missing (Gson returns null for
        // an empty string), no stored center has the student's centerId, or the matching center
        // has a null name. For example, with centers 1 and 2 stored and a student in center 2,
        // center 2's name is used.
        var centerName = ""
        val type: Type = object : TypeToken<ArrayList<CenterDetail?>?>() {}.type
        Gson().fromJson<Any>(jsonString, type)?.let {
            val result = it as ArrayList<CenterDetail>
            result.find { item ->
                item.centerId == AppSession.studentDetail?.centerId
            }?.let { centerDetail ->
                centerName = centerDetail.centerName ?: ""
            }
        }
        // Values are joined as they are, without encoding. A null studentId becomes an empty
        // string, but a null firstName or lastName becomes the text "null".
        val webViewURL = "https://creatorapp.zohopublic.com/exampleaccount/example-forms/form-perma/Example_Form/FORM_PERMA_KEY_PLACEHOLDER" + "?&" + "Student_ID=" + (AppSession.studentDetail?.studentId ?: "") + "&Student_Name=" + AppSession.studentDetail?.firstName + " " + AppSession.studentDetail?.lastName + "&Center_Name=" + centerName
        mBinding.webView.loadUrl(
            webViewURL
        )
        mBinding.webView.webViewClient = TermsWebViewClient(this)

    }

    override fun onRetry(requestCode: Int) {

    }

    companion object {
        /**
         * Argument key for the toolbar title text.
         */
        const val WEB_VIEW_HEADER = "WEB_VIEW_HEADER"
    }
}
