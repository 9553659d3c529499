package com.melrorix.kumon.student.ui.modules.centerRequest

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.student.model.Center

/** The centres offered to the student; [list] is what the adapter shows. */
class CenterList {
    var list: List<Center> = emptyList()
}

/** A request to move the student to another centre. */
@Keep
data class CenterChangeRequest(
    @SerializedName("student_id")
    val studentId: String,
    @SerializedName("center_id")
    val centerId: String,
    @SerializedName("current_center_id")
    val currentCenterId: String
)
