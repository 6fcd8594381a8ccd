/*
 * Holds the details of one live session decoded from JSON: its times, price, status flags, player
 * and replay URLs, the press that runs it, and a nested list of related live items.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * have_buy, is_entered and is_back_see arrive as Int codes, not Booleans. Fields without
 * SerializedName, such as pressHotLiveList and brief, read JSON keys spelled exactly like the
 * field name.
 */
data class LiveDetailBean(
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("start_time") val startTime: Long,
    val price: String,
    val title: String,
    val cover: String,
    @SerializedName("have_buy") val buyStatus: Int,
    @SerializedName("is_entered") val enteredStatus: Int,
    @SerializedName("is_back_see") val backSeeStatus: Int,
    @SerializedName("goods_id") val goodsId: Int,
    val pressHotLiveList: MutableList<LiveListItemBean>,
    @SerializedName("live_player_url") val livePlayerUrl: String,
    @SerializedName("link_url") val linkUrl: String,
    @SerializedName("total_child_count") val totalChildCount: Int,
    @SerializedName("recorded_url") val recordedUrl: String,
    @SerializedName("live_start_time") val liveStartTime: Long,
    @SerializedName("live_end_time") val liveEndTime: Long,
    @SerializedName("apply_num") val applyNum: Int,
    @SerializedName("press_name") val pressName: String,
    @SerializedName("press_logo") val pressLogo: String,
    val brief: String
)
