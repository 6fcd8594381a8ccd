/*
 * Wraps a single Info read from the list key. Inside it, anonymousName comes from press_name,
 * tagStr from label and showType from show_type.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BooklistParentInfoBean(
    @SerializedName("list") val info: Info
) {

    data class Info(
        val anonymous: Int,
        @SerializedName("press_name") val anonymousName: String,
        val brief: String,
        @SerializedName("show_type") val showType: Int,
        @SerializedName("label") val tagStr: String,
        val title: String
    )
}
