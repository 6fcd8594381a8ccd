package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 电子书订单记录的对象数据模型
 */
data class EbookOrderBean(
    val status: Int, @SerializedName("goods_id") val goodsId: Int, val title: String, val cover: String, val brief: String, val author: String, @SerializedName("discount_price") val discountPrice: String, val price: String, @SerializedName("create_time") val createTime: String, @SerializedName("uniq_code") val id: String, @SerializedName("last_order_id") var lastOrderId: Int, @SerializedName("last_order_info")
    val lastOrderInfoBean: LastOrderInfoBean? = null
)
