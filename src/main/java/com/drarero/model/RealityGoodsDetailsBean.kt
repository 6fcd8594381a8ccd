/*
 * Combines a goods item's points cost, name and banner with the user's delivery address in one
 * reply.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills addressId, and banner_list is read as a nullable String rather than as a
 * list.
 */
data class RealityGoodsDetailsBean(
    @SerializedName("points_num") val pointsNum: Int,
    @SerializedName("id") val addressId: Int,
    @SerializedName("banner_list") val banner: String?,
    val name: String,
    @SerializedName("user_name") val userName: String,
    val mobile: String,
    @SerializedName("province_name") val provinceName: String,
    @SerializedName("city_name") val cityName: String,
    @SerializedName("district_name") val districtName: String,
    val address: String
)
