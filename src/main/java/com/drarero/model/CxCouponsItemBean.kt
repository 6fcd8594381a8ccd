/*
 * A coupon whose properties rename short JSON keys such as amount and expiry_date. It is
 * Serializable, so it can be passed whole, and couponsAmount may be null.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CxCouponsItemBean(
    @SerializedName("amount") val couponsAmount: String?,
    @SerializedName("type") val couponsType: Int,
    @SerializedName("status") val couponsStatus: Int,
    @SerializedName("title") val couponsName: String,
    @SerializedName("describe") val couponsSynopsis: String,
    @SerializedName("expiry_date") val couponsValidity: String,
    @SerializedName("id") val couponsId: Int
) : Serializable
