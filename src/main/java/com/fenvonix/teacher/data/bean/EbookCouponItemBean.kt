package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 电子书优惠券: the amount, the kind (with its threshold for a spend-and-save coupon), the status
 * (2 used up) and how long it holds.
 */
data class EbookCouponItemBean(
    @SerializedName("coupon_id")
    val couponId: Int,
    val title: String,
    val status: Int,
    @SerializedName("coupon_type")
    val couponType: Int,
    @SerializedName("coupon_fee")
    val couponFee: String,
    @SerializedName("coupon_mark")
    val couponMark: String?,
    @SerializedName("expiry_time")
    val expiryTime: String
)
