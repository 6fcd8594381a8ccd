package com.drarero.model

import com.google.gson.annotations.SerializedName

data class FeedbackResultItemBean(
    @SerializedName("addtime") val addTime: String,
    val content: String,
    val replayContent: String,
    val replay: String
)
