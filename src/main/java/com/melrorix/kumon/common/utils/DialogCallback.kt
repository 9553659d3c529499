/*
 * Callback run when a dialog's positive button is tapped.
 */
package com.melrorix.kumon.common.utils

interface DialogCallback {
    fun onPositiveButtonClick()
}
