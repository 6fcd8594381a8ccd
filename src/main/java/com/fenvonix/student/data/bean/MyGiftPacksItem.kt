package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A gift pack the user took: its price and postage (free when both are 0), payment, delivery and
 * receipt state; orderId above 0 once ordered.
 */
data class MyGiftPacksItem(
    val id: Int,
    val title: String,
    val cover: String,
    @SerializedName("goods_price")
    val goodsPrice: Double,
    @SerializedName("postage_fee")
    val postageFee: Double,
    @SerializedName("order_id")
    val orderId: Int,
    var status: Int,
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("post_type")
    val postType: Int,
    @SerializedName("send_status")
    val sendStatus: Int,
    @SerializedName("show_type")
    val showType: Int
)
