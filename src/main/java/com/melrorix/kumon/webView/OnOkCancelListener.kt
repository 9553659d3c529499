/*
 * Callbacks for the two buttons of CommonDialog.
 */
package com.melrorix.kumon.webView

interface OnOkCancelListener {
    fun onOkClick()
    fun onCancelClick()
}
