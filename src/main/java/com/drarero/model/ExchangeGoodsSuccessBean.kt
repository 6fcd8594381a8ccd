package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 商品兑换信息
 */
data class ExchangeGoodsSuccessBean(
    // 订单号
    @SerializedName("order_id") val orderId: Int,
    // 图书兑换成功信息
    @SerializedName("confirm_msg") val confirmMsg: String
)
