/*
 * Gson model that pairs a press name with an integer status.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ApplyResourcePressHandleItemBean(
    @SerializedName("press_name") val pressName: String,
    val status: Int
)
