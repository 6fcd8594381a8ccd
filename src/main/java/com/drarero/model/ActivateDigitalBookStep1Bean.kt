/*
 * Gson model of a reply whose list object is read into info: a book's descriptive fields together
 * with its cdKeyStatus and uniq_code.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ActivateDigitalBookStep1Bean(
    @SerializedName("list") val info: Info
) {

    data class Info(
        val author: String,
        @SerializedName("book_name") val bookName: String,
        val brief: String,
        val cdKeyStatus: Int,
        val cover: String,
        @SerializedName("major_object") val majorObject: String,
        @SerializedName("suit_object") val suitObject: String,
        @SerializedName("uniq_code") val uniqCode: String
    )
}
