/*
 * One entry of a book order list as Gson decodes it, with goods_id and order_id renamed.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class BookOrderItemBean(
    @SerializedName("goods_id")
    val goodsId: Int,
    val cover: String,
    @SerializedName("order_id")
    val orderId: Int,
    val status: Int,
    val title: String
)
