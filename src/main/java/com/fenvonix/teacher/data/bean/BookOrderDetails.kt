/*
 * Holds one book order's full details as Gson maps them from snake_case JSON keys: goods, cover
 * and title, the coupon, goods, postage and paid amounts, order identifiers and times, integer
 * payment type and status codes, and optional logistics and delivery address.
 */
package com.fenvonix.teacher.data.bean

import com.drarero.model.UserAddressBean
import com.google.gson.annotations.SerializedName

/**
 * Every money amount is kept as a String, so arithmetic needs parsing first; logistics name and
 * number, expiry time, pay time and address are nullable, and address falls back to null by
 * default.
 */
data class BookOrderDetails(
    @SerializedName("coupon_deducted")
    val couponDeducted: String,
    val cover: String,
    @SerializedName("create_time")
    val orderCreateTime: String,
    /**
     * 商品id
     */
    @SerializedName("goods_id")
    val goodsId: Int,
    /**
     * 商品价格
     */
    @SerializedName("goods_price")
    val goodsPrice: String,
    /**
     * logistics_name
     */
    @SerializedName("logistics_name")
    val logisticsName: String?,
    /**
     * logistics_sn
     */
    @SerializedName("logistics_sn")
    val logisticsNo: String?,
    @SerializedName("order_expir_time")
    val orderExpiredTime: String?,
    /**
     * 订单id
     */
    @SerializedName("order_id")
    val orderId: Int,
    /**
     * order_price
     */
    @SerializedName("order_price")
    val orderPayPrice: String,
    /**
     * sn
     */
    @SerializedName("order_sn")
    val orderNo: String,
    /**
     * 支付时间
     */
    @SerializedName("pay_time")
    val payTime: String?,
    /**
     * 支付方式
     */
    @SerializedName("payment_type")
    val paymentType: Int,
    /**
     * 邮费
     */
    @SerializedName("postage_fee")
    val postagePrice: String,
    /**
     * 订单状态
     */
    val status: Int,
    val title: String,
    @SerializedName("address_info")
    val addressInfo: UserAddressBean? = null
)
