package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 积分商城商品条目数据对象
 */
data class IntegralMallGoodsItemBean(
    // 商品Id
    @SerializedName("id")
    val goodsId: Int,
    // 商品名称
    @SerializedName("name")
    val goodsName: String,
    // 商品封面
    @SerializedName("banner")
    val goodsCover: String,
    // 商品介绍
    @SerializedName("remark")
    val goodsIntroduction: String,
    // 商品所需积分数
    @SerializedName("points_num")
    val goodsNeedIntegralCount: Int
)
