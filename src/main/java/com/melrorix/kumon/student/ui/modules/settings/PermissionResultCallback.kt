/*
 * Takes whether a permission was granted. If granted, it starts the fragment's PDF download; if
 * refused, it shows a permission-denied toast.
 */
package com.melrorix.kumon.student.ui.modules.settings

import android.widget.Toast
import com.kumon.mykumon.R

class PermissionResultCallback(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            fragment.downloadPDF()
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.permission_deny), Toast.LENGTH_SHORT).show()
        }
    }
}
