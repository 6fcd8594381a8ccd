/*
 * Maps one points-mall product's detail from snake_case JSON keys via Gson, and derives whether
 * usable points cover the price, whether stock remains, and the remark with literal backslash-n
 * sequences turned into line breaks.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 积分商城商品详情数据对象
 */
data class IntegralMallGoodsDetailsData(
    // 封面图
    val banner: String?,
    // 商品库存
    @SerializedName("goods_num")
    val goodsNum: Int,
    // 商品类型
    @SerializedName("goods_type")
    val goodsType: Int,
    // 商品id
    val id: Int,
    // 商品名称
    val name: String,
    // 商品所需积分
    @SerializedName("points_num")
    val pointsNum: Int,
    // 商品介绍
    val remark: String,
    // 已兑换数量
    @SerializedName("sell_num")
    val sellNum: Int,
    // 商品副标题
    val subtitle: String,
    // 可用积分
    @SerializedName("usable_points")
    val usablePoints: Int
) {
    /**
     * 判断是否可兑换
     */
    fun canExchange(): Boolean {
        // Equality is enough: 100 usable points against a 100-point price returns true.
        return usablePoints >= pointsNum
    }

    /**
     * 检查库存是否有剩余
     */
    fun checkGoodInventory(): Boolean {
        // Only a positive count passes, so zero or negative stock returns false.
        return goodsNum > 0
    }

    /**
     * 替换错误的换行符
     */
    fun replaceErrText() = remark.replace("\\n", "\n")
}
