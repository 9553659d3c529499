package com.melrorix.kumon.common.qrcode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A group of centre codes (e.g. the centres of a state). */
@Keep
class QrCodeGroup(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("entries")
    private val entries: List<QrCodeEntry>?
) {
    fun entries(): List<QrCodeEntry>? = entries
}
