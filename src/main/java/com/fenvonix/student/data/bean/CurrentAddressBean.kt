/*
 * Holds one address record read from JSON by Gson; @Parcelize generates Parcelable code so the
 * record can be put in an Intent or Bundle.
 */
package com.fenvonix.student.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentAddressBean(
    @SerializedName("id")
    val addressId: Int,
    @SerializedName("name")
    val userName: String,
    val mobile: String,
    @SerializedName("province_name")
    val provinceName: String,
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("district_name")
    val districtName: String?,
    val address: String,
    val defaultAddress: Int,
): Parcelable {

    fun getAddressText(): String{
        // Joins the parts with single spaces; when districtName is null it is dropped but two
        // spaces stay before the address, e.g. "P C  street".
        return if (districtName != null) "$provinceName $cityName $districtName $address"
        else "$provinceName $cityName  $address"
    }
}
