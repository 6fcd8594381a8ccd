package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * The server's reply envelope: code 200 is success, data holds the payload and message the
 * server's text (sent as "message" or "msg").
 */
data class CxResponseBean<T>(
    val code: Int,
    @SerializedName(value = "message", alternate = ["msg"]) val message: String?,
    val data: T?
)
