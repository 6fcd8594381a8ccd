/*
 * One digital book order: order and goods ids, cover, title, author, the sale price as text, and
 * an integer status.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class DigitalBookOrderItemBean(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("goods_id") val goodsId: Int,
    @SerializedName("uniq_code") val uniqCode: String,
    val cover: String,
    val title: String,
    val author: String,
    @SerializedName("sale_price") val salePrice: String,
    val status: Int
)
