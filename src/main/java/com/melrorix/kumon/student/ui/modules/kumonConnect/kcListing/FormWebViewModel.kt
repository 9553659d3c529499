package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.app.Application
import com.melrorix.kumon.student.ui.base.BaseViewModel

/** The link of the form page shown. */
class FormWebViewModel(application: Application) : BaseViewModel(application) {
    var url: String = ""
}
