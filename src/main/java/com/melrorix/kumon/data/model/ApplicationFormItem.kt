/*
 * Gson model of one application form: the centre id and name, an integer status, and a document
 * block holding the terms and application form PDF fields.
 */
package com.melrorix.kumon.data.model

import com.google.gson.annotations.SerializedName

data class ApplicationFormItem(
    @SerializedName("center_kidzdb_id")
    val centerKidzdbId: String?,
    @SerializedName("center_name")
    val centerName: String?,
    @SerializedName("application_status")
    val applicationStatus: Int,
    @SerializedName("documents")
    val documents: ApplicationFormDocuments?
)

data class ApplicationFormDocuments(
    @SerializedName("tc_pdf")
    val tcPdf: String?,
    @SerializedName("application_form_pdf")
    val applicationFormPdf: String?
)
