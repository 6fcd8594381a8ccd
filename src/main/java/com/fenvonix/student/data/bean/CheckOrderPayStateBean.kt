/*
 * Holds the result of an order payment check from Gson: order and pay status codes, plus a points
 * title and count, where the title may be null.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class CheckOrderPayStateBean(
    @SerializedName("order_status")
    val orderStatus: Int,

    @SerializedName("pay_status")
    val payStatus: Int,

    @SerializedName("points_title")
    val pointsTitle: String?,

    @SerializedName("points_num")
    val pointsNum: Int
)
