/*
 * Order detail for a digital book. Prices and the coupon deduction arrive as strings, so any
 * arithmetic needs parsing first. paymentType, goodsId and status are integers, and the create and
 * pay times are text.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class DigitalBookDetailsBean(
    @SerializedName("goods_price") val goodsPrice: String,
    @SerializedName("coupon_deducted") val couponDeducted: String,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("payment_type") val paymentType: Int,
    @SerializedName("order_price") val orderPrice: String,
    @SerializedName("pay_time") val payTime: String,
    @SerializedName("goods_id") val goodsId: Int,
    val cover: String,
    val title: String,
    val author: String,
    @SerializedName("fix_price") val fixPrice: String,
    val status: Int,
    @SerializedName("uniq_code") val uniqCode: String
)
