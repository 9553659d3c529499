/*
 * Gson model of a student: id, names, a document name and a nested consent document with its own
 * id and name.
 */
package com.melrorix.kumon.core.model

import com.google.gson.annotations.SerializedName

data class Student(
    @SerializedName("student_id") val studentId: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("document_name") val documentName: String,
    @SerializedName("consent_document") val consentDocument: ConsentDocument
)

data class ConsentDocument(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
