/*
 * A catalog entry that nests further entries under _list, forming a tree. It carries the play
 * type, live status, preview flag, and player and recorded addresses, plus a mutable selectStatus
 * that starts false.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class LiveCatalogItemBean(
    val title: String,
    @SerializedName("_list") val childList: MutableList<LiveCatalogItemBean>,
    @SerializedName("play_type") val playType: Int,
    @SerializedName("live_status") val liveStatus: Int,
    @SerializedName("nicetime") val niceTime: String,
    @SerializedName("is_preview") val previewStatus: Int,
    @SerializedName("player_url") val playerUrl: String,
    @SerializedName("recorded_url") val recordedUrl: String,
    var selectStatus: Boolean = false
)
