/*
 * Holds one gift-bag item's price, postage and subsidy details as Gson reads them from JSON; money
 * amounts stay strings, and option flags stay integer codes described on each field.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as title, cover and subsidy, must match their JSON keys
 * exactly.
 */
data class GiftBagGoodInfoBean(
    val title: String,
    val cover: String?,
    @SerializedName("sale_price")
    val salePrice: String,
    @SerializedName("postage_fee")
    val postageFee: String,
    /**是否使用优惠券 0否/1是*/
    @SerializedName("is_use_coupon")
    val canUseCoupon: Int,
    /**商品购买价格方式 0给钱商品/1给积分商品/2混合*/
    @SerializedName("show_type")
    val showType: Int,
    /**邮费方式：1-固定邮费 2-按金额区间*/
    @SerializedName("postage_type")
    val postageType: Int,
    /** 是否需要支付邮费 是/否*/
    @SerializedName("is_exemption_postage")
    val exemptionPostageStake: Int,
    /** 用户可用补贴*/
    @SerializedName("surplus_subsidy")
    val userAllSurplusSubsidy: String,
    val subsidy: String,
    @SerializedName("spec_titles")
    val specTitles: String,
    /**可用补贴*/
    @SerializedName("use_subsidy")
    val canUseSubsidy: String,
)
