/*
 * Maps goods type codes to the enum; goodType and couponType both return the same code, and
 * unknown codes map to UNDEFINED.
 */
package com.drarero.base.enmus

/**
 * 商品类型：goodsType 为商品详情接口返回的类型；下单（good_type）与查询优惠券时按同一类型提交
 */
enum class CxGoodsType(val goodsType: Int) {
    UNDEFINED(0),
    PAPER_BOOK(1),
    EBOOK(2),
    ONLINE_COURSE(3),
    DIGITAL_BOOK(4);

    val goodType: Int get() = goodsType

    val couponType: Int get() = goodsType

    companion object {
        fun getGoodsType(goodsType: Int): CxGoodsType =
            entries.firstOrNull { it.goodsType == goodsType } ?: UNDEFINED
    }
}
