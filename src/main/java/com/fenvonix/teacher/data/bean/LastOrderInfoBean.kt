package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 上一次订单的信息
 */
data class LastOrderInfoBean(
    @SerializedName("id")
    val orderId: Int,
    @SerializedName("goods_price")
    val goodsPrice: String,
    @SerializedName("coupon_id")
    val couponId: Int,
    @SerializedName("coupon_title")
    val couponName: String?,
    @SerializedName("discount_amount")
    val discountPrice: String?
)
