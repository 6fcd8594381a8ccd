/*
 * Gson fills the press id, name, logo string and view count from snake_case JSON keys, and the
 * logo is stored in pressCover.
 */
package com.fenvonix.student.bean.homepage

import com.google.gson.annotations.SerializedName

data class HomepageRecommendPressItemBean(
    @SerializedName("press_id")
    val pressId: Int,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("press_logo")
    val pressCover: String,
    @SerializedName("view_num")
    val seeCount: Int
)
