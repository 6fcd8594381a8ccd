/*
 * Gson-mapped summary of one book order: ids, cover, title and integer status.
 */
package com.fenvonix.teacher.data.bean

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
