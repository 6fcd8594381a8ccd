package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A postal address of the user. The region codes and names are also read under the province /
 * city / district names the address form uses.
 */
@Parcelize
data class UserAddressBean(
    val id: Int,
    val name: String,
    val mobile: String,
    @SerializedName("province_id") val provincesCode: Int,
    @SerializedName("province_name") val provincesName: String,
    @SerializedName("city_id") val cityCode: Int,
    @SerializedName("city_name") val cityName: String,
    @SerializedName("district_id") val areaCode: Int,
    @SerializedName("district_name") val areaName: String?,
    val address: String,
    @SerializedName("default_address") val defaultAddress: Int
) : Parcelable {
    val provinceId: Int get() = provincesCode
    val provinceName: String get() = provincesName
    val cityId: Int get() = cityCode
    val districtId: Int get() = areaCode
    val districtName: String? get() = areaName
    val addressText: String
        get() = listOfNotNull(provincesName, cityName, areaName, address).joinToString(" ")
}
