package com.drarero.model

import com.google.gson.annotations.SerializedName

data class LiveDetailBean(
    @SerializedName("etime") val endTime: Long,
    @SerializedName("start_time") val startTime: Long,
    val price: String,
    val title: String,
    val cover: String,
    val buyStatus: Int,
    val enteredStatus: Int,
    val backSeeStatus: Int,
    @SerializedName("goods_id") val goodsId: Int,
    val pressHotLiveList: MutableList<LiveListItemBean>,
    val livePlayerUrl: String,
    @SerializedName("link_url") val linkUrl: String,
    val totalChildCount: Int,
    val recordedUrl: String,
    val liveStartTime: Long,
    val liveEndTime: Long,
    @SerializedName("apply_num") val applyNum: Int,
    @SerializedName("press_name") val pressName: String,
    @SerializedName("press_logo") val pressLogo: String,
    val brief: String
)
