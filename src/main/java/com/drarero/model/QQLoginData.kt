/*
 * Holds the access token that Gson reads from a JSON "access_token" field.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * The token stays null when the JSON has no "access_token" field.
 */
data class QQLoginData(
    @SerializedName("access_token")
    val accessToken: String? = null
)
