/*
 * Request body for a device: its id, an integer device type and its token.
 */
package com.melrorix.kumon.shared.model

import com.google.gson.annotations.SerializedName

data class DeviceTokenRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_type")
    val deviceType: Int,
    @SerializedName("device_token")
    val deviceToken: String
)
