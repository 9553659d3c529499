/*
 * Hosts the worksheet tabs on top of WorksheetViewModel. It passes the selected date from its
 * arguments into the view model and watches the view model's title and tab LiveData through
 * separate observer classes. The worksheet list is requested only when no tabs are held yet, so a
 * view rebuilt over the same view model reuses tabs it already has. onResume writes the current
 * tab position back into changeTabFromMenu, and onRetry reissues the list load for request code
 * 32. Permission results are reduced to a 0/1 flag in shared preferences.
 */
package com.melrorix.kumon.student.ui.modules.worksheet

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModelProvider

import com.kumon.mykumon.databinding.FragmentWorksheetBinding
import com.melrorix.kumon.student.utils.preference.putValue
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import app.student.core.main.ui.modules.worksheet.WorksheetBackClickListener
import app.student.core.main.ui.modules.worksheet.WorksheetPagerAdapter
import app.student.core.main.ui.modules.worksheet.WorksheetTabObserver
import app.student.core.main.ui.modules.worksheet.WorksheetTitleObserver
import app.student.core.main.ui.modules.worksheet.WorksheetViewModel

import com.kumon.mykumon.R

class WorksheetFragment : BaseFragment() {
    val vmWorksheet by lazy { ViewModelProvider(this).get(WorksheetViewModel::class.java) }
    private lateinit var mBinding: FragmentWorksheetBinding
    private var pagerAdapter: WorksheetPagerAdapter? = null

    override fun onResume() {
        super.onResume()
        // mBinding is already set here, because onViewCreated runs before onResume.
        vmWorksheet.changeTabFromMenu.value = mBinding.tabLayout.selectedTabPosition
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_worksheet
    }

    override fun getBindingVariable() = 79

    override fun getViewModel(): BaseViewModel = vmWorksheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentWorksheetBinding
        pagerAdapter = null

        // A missing date argument is stored as an empty string, not null.
        vmWorksheet.worksheetSelectedDate.value =
            arguments?.getString("50") ?: ""
        mBinding.toolbarWorksheet.imvBack.setOnClickListener(WorksheetBackClickListener(this))
        with(mBinding.toolbarWorksheet) {
            tvTitle.text = getString(R.string.worksheets)
            imvRight.visibility = View.INVISIBLE
            tvRightTitle.visibility = View.INVISIBLE
        }

        vmWorksheet.worksheetTitle.observe(viewLifecycleOwner, WorksheetTitleObserver(this))
        vmWorksheet.tabs.observe(viewLifecycleOwner, WorksheetTabObserver(this))

        // The view model is scoped to this fragment, so tabs loaded earlier survive a rebuilt
        // view, and only a null or empty list starts a new load.
        if(vmWorksheet.tabs.value.isNullOrEmpty()) {
            showProgress(false)
            vmWorksheet.loadWorksheetList()
        }
    }

    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            // retry of the worksheet list request
            32 -> {
                vmWorksheet.loadWorksheetList()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        var grantedAllPermission = true
        // Keying by permission name removes duplicate entries from the request.
        val map = hashMapOf<String, Int>()
        permissions.forEachIndexed { index, permission ->
            map[permission] = grantResults[index]
        }

        // Each requested permission is checked against its current granted state, not its entry in
        // grantResults. For example, if storage read is granted but write is denied, the loop
        // stops at write and the flag becomes 1.
        for (per in map) {
            if (ContextCompat.checkSelfPermission(requireActivity(), per.key) != PermissionChecker.PERMISSION_GRANTED) {
                grantedAllPermission = false
                break
            }
        }

        // 0 marks the storage permission as granted, 1 as not granted
        if (grantedAllPermission) {
            sharedPreferences.putValue(
                "student_worksheet_storage_permission",
                0
            )
        } else {
            sharedPreferences.putValue(
                "student_worksheet_storage_permission",
                1
            )
        }
    }
}
