package com.melrorix.kumon.student.ui.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Common activity base: the host's own toolbar and bottom bar, when it has them. */
open class BaseActivity : AppCompatActivity() {

    open val toolbar: View?
        get() = null

    open val navigationBar: View?
        get() = null
}
