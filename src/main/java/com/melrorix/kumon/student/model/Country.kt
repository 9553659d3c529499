/*
 * Gson fills this class from each JSON country object using the SerializedName keys, and Keep
 * stops shrinking from renaming it.
 */
package com.melrorix.kumon.student.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Country(
    @SerializedName("name")
    val name: String,
    @SerializedName("sys_country_cd")
    val sysCountryCd: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("trial_available")
    val trial_available: String,
    @SerializedName("enrollment_status")
    var enrollmentStatus: Int = 0,
    @SerializedName("beta_access")
    val betaAccess: Int = 0
) {

    /**
     * Any string conversion, such as a string template, yields just the name.
     */
    override fun toString(): String {
        return name
    }
}
