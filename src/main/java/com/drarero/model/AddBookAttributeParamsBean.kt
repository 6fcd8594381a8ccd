/*
 * Pairs a page type with params that may be null; when present, params carries three string lists,
 * and only book_type_list is renamed for JSON.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class AddBookAttributeParamsBean(
    val pageType: Int,
    val params: Params?
) {

    data class Params(
        @SerializedName("book_type_list") val bookTypeList: MutableList<String>,
        val bookDomainList: MutableList<String>,
        val bookFeatureList: MutableList<String>
    )
}
