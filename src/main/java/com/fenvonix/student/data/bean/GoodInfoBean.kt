/*
 * Holds one goods record parsed from JSON by Gson; @SerializedName binds each snake_case key to
 * its property, while cover, id and title keep their own names.
 */
package com.fenvonix.student.data.bean

import com.fenvonix.student.bean.quickbook.AddressBean
import com.google.gson.annotations.SerializedName

/**
 * Prices and postage stay strings as received; only addressInfo is nullable, with a null default
 * for Kotlin callers.
 */
data class GoodInfoBean(
    @SerializedName("address_info")
    val addressInfo: AddressBean? = null,
    val cover: String,
    @SerializedName("fix_price")
    val fixPrice: String,
    @SerializedName("goods_type")
    val goodsType: Int,
    val id: Int,
    @SerializedName("is_exemption_postage")
    val exemptionPostage: Int,
    @SerializedName("is_use_coupon")
    val useCouponState: Int,
    @SerializedName("link_uuid")
    val tempId: String,
    @SerializedName("material_type")
    val materialType: Int,
    @SerializedName("postage_fee")
    val postagePrice: String,
    @SerializedName("sale_price")
    val salePrice: String,
    @SerializedName("stock_num")
    val stockCount: Int,
    val title: String
)
