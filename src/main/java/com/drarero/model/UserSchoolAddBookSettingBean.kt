/*
 * Tells which book fields a school requires when a book is added, together with a needType code.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserSchoolAddBookSettingBean(
    val requiredField: RequiredField,
    val needType: Int
) {

    /**
     * Each field is an Int flag for one book attribute, not that attribute's value; requiredField
     * itself is read from a key with the same name.
     */
    data class RequiredField(
        val author: Int,
        @SerializedName("book_name") val bookName: Int,
        @SerializedName("book_version") val bookVersion: Int,
        @SerializedName("ISBN") val isbn: Int,
        @SerializedName("original_price") val originalPrice: Int,
        @SerializedName("press_id") val pressId: Int,
        @SerializedName("publish_time") val publishTime: Int
    )
}
