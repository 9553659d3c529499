package com.melrorix.kumon.common.qrcode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One scannable centre code. */
@Keep
class QrCodeEntry(
    @SerializedName("code")
    private val code: String?,
    @SerializedName("center_id")
    private val centerId: String?
) {
    fun code(): String = code.orEmpty()

    fun centerId(): String = centerId.orEmpty()
}
