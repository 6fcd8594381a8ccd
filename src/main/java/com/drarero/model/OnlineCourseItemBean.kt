/*
 * One online course of a search result page; price is kept as the String the server sends.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class OnlineCourseItemBean(
    val title: String,
    val id: Int,
    val price: String,
    @SerializedName("brief_short") val briefShort: String,
    @SerializedName("apply_num") val applyNum: Int,
    val cover: String
)
