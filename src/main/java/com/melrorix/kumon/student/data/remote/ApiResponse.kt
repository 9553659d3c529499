package com.melrorix.kumon.student.data.remote

import com.google.gson.annotations.SerializedName

/** The server's reply envelope: status false is an error whose message the screen shows. */
data class ApiResponse<T>(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: T?
)
