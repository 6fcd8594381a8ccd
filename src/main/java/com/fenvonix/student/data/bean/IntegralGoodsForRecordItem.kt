/*
 * Holds one row of a points-goods exchange record as Gson parses it. SerializedName maps the
 * snake_case JSON keys onto camelCase properties, and the class has no logic of its own.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class IntegralGoodsForRecordItem(
    val id: Int,
    @SerializedName("addtime")
    val addTime: String,
    @SerializedName("banner")
    val cover: String,
    @SerializedName("goods_name")
    val goodsName: String,
    @SerializedName("goods_type")
    val goodsType: Int,
    @SerializedName("order_sn")
    val orderSn: String,
    @SerializedName("points_num")
    val pointsCount: Int,
    val status: Int,
    @SerializedName("status_msg")
    val statusMsg: String,
    @SerializedName("validity_time")
    val validityTime: String
)
