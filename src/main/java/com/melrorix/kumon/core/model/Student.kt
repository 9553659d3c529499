package com.melrorix.kumon.core.model

import com.google.gson.annotations.SerializedName

/** A student of the profile, with the file names of the enrollment documents. */
data class Student(
    @SerializedName("student_id") val studentId: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("document_name") val documentName: String,
    @SerializedName("consent_document") val consentDocument: ConsentDocument
)

/** The consent document signed for a student. */
data class ConsentDocument(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
