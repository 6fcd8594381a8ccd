/*
 * Holds one catalog entry from JSON, with its title, preview flag and video fields, each mapped
 * from its snake_case key.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Only epubUri is typed as nullable.
 */
data class OnlineCourseCatalogChildItemBean(
    val title: String,
    @SerializedName("is_preview")
    val previewStake: Int,
    @SerializedName("video_type")
    val videoType: Int,
    @SerializedName("video_uri")
    val videoUri: String,
    @SerializedName("polyv_video_id")
    val pVideoId: String,
    @SerializedName("duration_time")
    val videoDuration: String,
    @SerializedName("epub_uri")
    val epubUri: String?,
)
