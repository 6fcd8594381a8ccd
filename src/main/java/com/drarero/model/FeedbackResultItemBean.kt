/*
 * A feedback entry with its time, content and reply text, plus an integer replay flag read from
 * is_replay.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class FeedbackResultItemBean(
    @SerializedName("add_time") val addTime: String,
    val content: String,
    @SerializedName("replay_content") val replayContent: String,
    @SerializedName("is_replay") val replay: Int
)
