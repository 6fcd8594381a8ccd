package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserSchoolAddBookSettingBean(
    val requiredField: RequiredField,
    val needType: Int
) {

    data class RequiredField(
        val author: String,
        @SerializedName("book_name") val bookName: String,
        @SerializedName("book_version") val bookVersion: String,
        @SerializedName("ISBN") val isbn: String,
        @SerializedName("original_price") val originalPrice: String,
        @SerializedName("press_id") val pressId: Int,
        @SerializedName("publish_time") val publishTime: String
    )
}
