package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

//  支付信息
data class CxPayInfoBean(
    @SerializedName("package")
    val `package`: String,
    @SerializedName("appid")
    val appid: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("partnerid")
    val partnerid: String,
    @SerializedName("prepayid")
    val prepayid: String,
    @SerializedName("noncestr")
    val noncestr: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("MD5Key")
    val mD5Key: String,
    @SerializedName("merOrderId")
    val merOrderId: String,
    @SerializedName("mid")
    val mid: String,
    @SerializedName("msgSrc")
    val msgSrc: String,
    @SerializedName("msgType")
    val msgType: String,
    @SerializedName("qrCode")
    val qrCode: String,
    @SerializedName("tid")
    val tid: String
)
