/*
 * Builds one scan page per subject for the worksheet scan pager and wires each page's date, pick
 * and upload controls to the shared WorksheetScanViewModel. Each page's root is tagged with its
 * position so SubjectsObserver can find it later.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.student.core.main.ui.modules.worksheet.WorksheetPagerAdapter
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.ItemWorksheetScanListBinding
import com.melrorix.kumon.student.data_classes.WorksheetSubject
import com.melrorix.kumon.student.ui.modules.worksheetScanning.SubjectsObserver
import com.melrorix.kumon.student.ui.modules.worksheetScanning.WorksheetScanList

class ScanListAdapter(private val fragment: WorksheetScanList, subjects: List<WorksheetSubject>) : WorksheetPagerAdapter(subjects) {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val vm = fragment.getViewModel()
        // Because the page is attached to the container here, instantiateItem returns its root as
        // the page key.
        val ui = DataBindingUtil.inflate<ItemWorksheetScanListBinding>(LayoutInflater.from(container.context), R.layout.item_worksheet_scan_list, container, true)
        ui.root.tag = position
        ui.tvDate.setOnClickListener { WorksheetScanList.showDatePicker(fragment, ui) }
        ui.btnPick.setOnClickListener {
            // Each tap registers under the fixed key worksheet_pages and launches a multiple-image
            // picker; the chosen URIs go straight to addPages.
            fragment.requireActivity().activityResultRegistry
                .register("worksheet_pages", ActivityResultContracts.GetMultipleContents(), vm::addPages).launch("image/*")
        }
        ui.btnUpload.setOnClickListener {
            // The typed worksheet text is captured at tap time, because upload reads it from
            // query.
            vm.query = ui.actvWorksheet.text.toString()
            vm.upload()
        }
        // Loads suggestions for the current page right away, because SubjectsObserver had no page
        // to update before this one existed.
        if (position == vm.position) SubjectsObserver(fragment).onChanged(vm.subjectsLive.value)
        return ui.root
    }
}
