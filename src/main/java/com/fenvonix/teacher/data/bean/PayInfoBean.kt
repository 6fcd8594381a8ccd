/*
 * Holds payment parameters that Gson reads from snake_case JSON keys such as "prepay_id",
 * "nonce_str" and "total_fee" into camelCase properties, with no defaults on any field.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * timestamp, totalFee and payType are parsed as Int, so their JSON values must be whole numbers
 * within 32-bit range, while every other field is a String.
 */
data class PayInfoBean(
    val appid: String,
    val body: String,
    @SerializedName("mch_id")
    val mchId: String,
    @SerializedName("nonce_str")
    val nonceStr: String,
    @SerializedName("notify_url")
    val notifyUrl: String,
    @SerializedName("out_trade_no")
    val outTradeNo: String,
    @SerializedName("prepay_id")
    val prepayId: String,
    val sign: String,
    @SerializedName("spbill_create_ip")
    val spbillCreateIp: String,
    val timestamp: Int,
    @SerializedName("total_fee")
    val totalFee: Int,
    @SerializedName("trade_type")
    val tradeType: String,
    @SerializedName("complete_str")
    val completeStr: String,
    @SerializedName("pay_type")
    val payType: Int
)
