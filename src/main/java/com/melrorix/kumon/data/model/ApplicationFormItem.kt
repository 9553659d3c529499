package com.melrorix.kumon.data.model

import com.google.gson.annotations.SerializedName

/** One centre's Kumon Connect application of the student, as the forms list shows it. */
data class ApplicationFormItem(
    @SerializedName("center_kidzdb_id")
    val centerKidzdbId: String?,
    @SerializedName("center_name")
    val centerName: String?,
    /** 0 not submitted, 1 submitted, 2 accepted, 3 declined. */
    @SerializedName("application_status")
    val applicationStatus: Int,
    @SerializedName("documents")
    val documents: ApplicationFormDocuments?
)

/** The PDFs of an application, as paths under the stored document URL. */
data class ApplicationFormDocuments(
    @SerializedName("tc_pdf")
    val tcPdf: String?,
    @SerializedName("application_form_pdf")
    val applicationFormPdf: String?
)
