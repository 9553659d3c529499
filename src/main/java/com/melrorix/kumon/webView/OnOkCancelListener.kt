package com.melrorix.kumon.webView

/** The two buttons of a [CommonDialog]. */
interface OnOkCancelListener {
    fun onOkClick()
    fun onCancelClick()
}
