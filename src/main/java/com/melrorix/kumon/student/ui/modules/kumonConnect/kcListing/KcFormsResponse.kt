/*
 * Gson model of the forms response; either list is null when its key is absent, and ListObserver
 * turns that null into an empty list.
 */
package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.data.model.ApplicationFormItem
import com.melrorix.kumon.data.model.KcItem

data class KcFormsResponse(
    @SerializedName("application_forms")
    val applicationForms: List<ApplicationFormItem>?,
    @SerializedName("kc_forms")
    val kcForms: List<KcItem>?
)
