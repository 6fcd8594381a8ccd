package com.drarero.model

import com.google.gson.annotations.SerializedName

data class LiveCatalogItemBean(
    val title: String,
    @SerializedName("child_list") val childList: MutableList<LiveCatalogItemBean>,
    val playType: Int,
    val liveStatus: Int,
    val niceTime: String,
    val previewStatus: Int,
    val playerUrl: String,
    val recordedUrl: String,
    var selectStatus: Boolean = false
)
