/*
 * Shows a single-choice dialog of the centres from all groups flattened into one list, with the
 * current selection pre-checked. The pick and the dismissal are reported through the callback.
 */
package com.melrorix.kumon.common.util.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.kumon.mykumon.R
import com.melrorix.kumon.common.entity.CentreGroup
import com.melrorix.kumon.common.entity.Entry

object CentreLoader {

    interface Callback {
        fun onClick(index: Int, item: Entry)
        fun onDismissed()
    }

    fun showCentreDialog(context: Context, groups: List<CentreGroup>?, selected: Entry?, callback: Callback) {
        val entries = groups?.flatMap { it.entries ?: emptyList() } ?: emptyList()
        // Each label joins the name and address with a comma and skips nulls, so "North" with "1
        // Main St" gives "North, 1 Main St", and a null address gives just "North".
        val labels = entries.map { listOfNotNull(it.name, it.address).joinToString(", ") }.toTypedArray()
        // Matches entries on ksn. When nothing matches, the result is -1 and no item is checked. A
        // null selection matches the first entry whose ksn is null.
        val checked = entries.indexOfFirst { it.ksn == selected?.ksn }
        AlertDialog.Builder(context)
            .setTitle(R.string.please_select_centre)
            .setSingleChoiceItems(labels, checked) { dialog, which ->
                callback.onClick(which, entries[which])
                // Dismissing here also fires the dismiss listener, so a pick produces onClick
                // followed by onDismissed.
                dialog.dismiss()
            }
            .setOnDismissListener { callback.onDismissed() }
            .show()
    }
}
