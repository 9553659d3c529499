package com.melrorix.kumon.common.utils

/** The positive button of a [DialogUtils] alert. */
interface DialogCallback {
    fun onPositiveButtonClick()
}
