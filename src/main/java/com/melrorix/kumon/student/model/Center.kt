package com.melrorix.kumon.student.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A centre, as the centre lists show it; [isSelected] is the list's own pick. */
@Keep
data class Center(
    @SerializedName("center_id")
    val centerId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("instructor_name")
    val instructorName: String? = null,
    @SerializedName("sys_country_cd")
    val sysCountryCd: String? = null
) {
    @Transient
    var isSelected: Boolean = false
}
