package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 提交订单获取成功的实体类
 * @property orderId Int 订单的id
 * @property paySuccessState Int 支付成功的状态
 * @property pointsTitle String? 点的名字
 * @property pointsNum Int 点的数量
 * @constructor
 */
data class SubmitOrderBean(
        @SerializedName("order_id")
        val orderId: Int,
        @SerializedName("is_paied")
        val paySuccessState: Int,
        @SerializedName("points_title")
        val pointsTitle: String?,
        @SerializedName("points_num")
        val pointsNum: Int
)
