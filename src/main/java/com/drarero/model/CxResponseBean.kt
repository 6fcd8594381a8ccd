package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * The server's reply envelope: code 200 is success, data holds the payload and message the
 * server's text (sent as "message" or "msg"). T is out, so Kotlin writes a TypeToken of it with a
 * wildcard; a payload that is itself generic is parsed with TypeToken.getParameterized.
 */
data class CxResponseBean<out T>(
    val code: Int,
    @SerializedName(value = "message", alternate = ["msg"]) val message: String,
    val data: T?
)
