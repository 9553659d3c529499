package com.melrorix.kumon.shared.model

import com.google.gson.annotations.SerializedName

/** Body of the device-token update: this device's id, its type (2 = Android) and its push token. */
data class DeviceTokenRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_type")
    val deviceType: Int,
    @SerializedName("device_token")
    val deviceToken: String
)
