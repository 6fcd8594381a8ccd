/*
 * Holds one course order that Gson reads from JSON; the three price fields stay as strings, so any
 * sum or comparison must parse them first.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * status, paymentType and goodsType are plain integer codes whose meanings are not set here;
 * title, cover and status use keys of the same name.
 */
data class CourseOrderBean(
        @SerializedName("order_id")
        val orderId: Int,
        @SerializedName("create_time")
        val createTime: String,
        val status: Int,
        @SerializedName("discount_price")
        val discountPrice: String,
        @SerializedName("goods_price")
        val goodsPrice: String,
        @SerializedName("order_price")
        val orderPrice: String,
        @SerializedName("goods_id")
        val goodsId: Int,
        val title: String,
        val cover: String,
        @SerializedName("payment_type")
        val paymentType: Int,
        @SerializedName("goods_type")
        val goodsType: Int
)
