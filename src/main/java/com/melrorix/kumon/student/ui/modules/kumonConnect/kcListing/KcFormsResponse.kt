package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.data.model.ApplicationFormItem
import com.melrorix.kumon.data.model.KcItem

/** The server's forms listing of one student: application forms and other forms. */
data class KcFormsResponse(
    @SerializedName("application_forms")
    val applicationForms: List<ApplicationFormItem>?,
    @SerializedName("kc_forms")
    val kcForms: List<KcItem>?
)
