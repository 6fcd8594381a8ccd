/*
 * Goods details: prices and postage as strings, goods and material types, postage exemption and
 * coupon flags, and a default address that may be null when none is sent.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class GoodsDetailsEntity(
    val orderInfo: OrderInfo,
    val userDefaultAddress: UserAddressBean?,
    @SerializedName("postage_fee") val postageFee: String,
    @SerializedName("sale_price") val salePrice: String,
    val id: Int,
    @SerializedName("goods_type") val goodsType: Int,
    val cover: String,
    val title: String,
    @SerializedName("fix_price") val fixPrice: String,
    @SerializedName("material_type") val materialType: Int,
    @SerializedName("is_exemption_postage") val exemptionPostageStake: Int,
    val useCouponStake: Int,
    @SerializedName("link_uuid") val linkUuid: String
) {

    /**
     * Nests the applied coupon's id and title, its discount amount as an integer, and the order
     * id.
     */
    data class OrderInfo(
        @SerializedName("coupon_id") val couponId: Int,
        @SerializedName("coupon_title") val couponTitle: String,
        @SerializedName("discount_amount") val discountAmount: Int,
        @SerializedName("order_id") val orderId: Int
    )
}
