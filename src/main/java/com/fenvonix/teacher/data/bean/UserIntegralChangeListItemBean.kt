/*
 * Describes one entry in a user's points change history: its id, title and points amount, with the
 * time kept as the raw addtime string.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

data class UserIntegralChangeListItemBean(
    @SerializedName("id")
    val changeId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("points_num")
    val pointsNum: Int,
    @SerializedName("addtime")
    val addTime: String
)
