/*
 * A sign-in session: its SignInfo, the signed and unsigned student lists, and their totals. In
 * SignInfo, addtime and autoEndtime are Longs, while class_count and sign_type are renamed.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseSignDetailBean(
    val signInfo: SignInfo,
    val unSignTotal: Int,
    val signList: MutableList<CourseSignItemBean>,
    val unSignList: MutableList<CourseSignItemBean>,
    val signTotal: Int
) {

    data class SignInfo(
        val addtime: Long,
        val autoEndtime: Long,
        val checkCode: String,
        @SerializedName("class_count") val classCount: Int,
        @SerializedName("sign_type") val signType: Int,
        val status: Int,
        val title: String,
        val totalSignNum: Int
    )
}
