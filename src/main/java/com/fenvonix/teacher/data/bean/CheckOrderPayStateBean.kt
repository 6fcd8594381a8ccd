/*
 * Holds the result of a payment status check for an order, plus any reward points.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * pointsNum is a non-null Int, so if points_num is missing Gson leaves it at 0.
 */
data class CheckOrderPayStateBean(
        // 订单状态
        @SerializedName("order_status")
        val orderStatus: Int,
        // 支付状态
        @SerializedName("pay_status")
        val payStatus:Int,
        // 奖励积分的标题，可能为空
        @SerializedName("points_title")
        val pointsTitle: String?,
        @SerializedName("points_num")
        val pointsNum:Int

        )
