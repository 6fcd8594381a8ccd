package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserAddressBean(
    val name: String,
    val mobile: String,
    val id: Int,
    @SerializedName("default_address") val defaultAddress: Int,
    @SerializedName("province_name") val provinceName: String,
    @SerializedName("city_name") val cityName: String,
    @SerializedName("district_name") val districtName: String,
    val address: String,
    val addressText: String,
    @SerializedName("province_id") val provinceId: Int,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("district_id") val districtId: Int
)
