package app.student.core.main.model

import com.google.gson.annotations.SerializedName

/** A centre of the stored centre list ("app_db"/"student_center_list"). */
data class CenterDetail(
    @SerializedName("center_id") val centerId: String? = null,
    @SerializedName("center_name") val centerName: String? = null
)
