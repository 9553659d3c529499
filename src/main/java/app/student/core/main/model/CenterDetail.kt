/*
 * Center id and name from snake_case JSON keys; both may be absent.
 */
package app.student.core.main.model

import com.google.gson.annotations.SerializedName

data class CenterDetail(
    @SerializedName("center_id") val centerId: String? = null,
    @SerializedName("center_name") val centerName: String? = null
)
