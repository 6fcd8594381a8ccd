/*
 * Gson-mapped points-shop item; only pointsNum is renamed from "points_num", and the other fields
 * match their JSON keys.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class PointsShopBean(
    val id: Int,
    val name: String,
    val banner: String,
    @SerializedName("points_num")
    val pointsNum: Int,
    val remark: String
)
