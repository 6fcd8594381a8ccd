/*
 * Holds the details of one book order as Gson reads them from JSON, with @SerializedName binding
 * each snake_case key to its property.
 */
package com.fenvonix.student.data.bean

import com.fenvonix.student.bean.quickbook.AddressBean
import com.google.gson.annotations.SerializedName

/**
 * Money values (couponDeducted, goodsPrice, orderPayPrice, postagePrice) stay strings exactly as
 * sent, so they must be parsed before any arithmetic. logisticsName, logisticsNo,
 * orderExpiredTime, payTime and addressInfo are nullable, and addressInfo can be left out when
 * building an instance in code.
 */
data class BookOrderDetails(
    @SerializedName("coupon_deducted")
    val couponDeducted: String,
    val cover: String,
    @SerializedName("create_time")
    val orderCreateTime: String,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("goods_price")
    val goodsPrice: String,
    @SerializedName("logistics_name")
    val logisticsName: String?,
    // logistics tracking no
    @SerializedName("logistics_sn")
    val logisticsNo: String?,
    @SerializedName("order_expir_time")
    val orderExpiredTime: String?,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_price")
    val orderPayPrice: String,
    @SerializedName("order_sn")
    val orderNo: String,
    @SerializedName("pay_time")
    val payTime: String?,
    @SerializedName("payment_type")
    val paymentType: Int,
    @SerializedName("postage_fee")
    val postagePrice: String,
    val status: Int,
    val title: String,
    @SerializedName("address_info")
    val addressInfo: AddressBean? = null
)
