package com.fenvonix.student.bean.quickbook

import android.os.Parcelable
import com.fenvonix.student.data.bean.CurrentAddressBean
import kotlinx.parcelize.Parcelize

/**
 * A delivery address as the older screens and replies carry it; is_default 1 marks the default.
 */
@Parcelize
data class AddressBean(
    val id: Int,
    val name: String,
    val mobile: String,
    val province_name: String,
    val city_name: String,
    val district_name: String?,
    val address: String,
    val is_default: Int
) : Parcelable {
    /** The same address in the form the pay screens take. */
    fun data2OtherBean() = CurrentAddressBean(id, name, mobile, province_name, city_name, district_name, address, is_default)
}
