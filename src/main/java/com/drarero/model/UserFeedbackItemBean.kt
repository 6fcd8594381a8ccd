/*
 * One feedback entry; is_replay and is_read arrive as Int flags.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserFeedbackItemBean(
    @SerializedName("is_replay") val replay: Int,
    val content: String,
    @SerializedName("is_read") val read: Int
)
