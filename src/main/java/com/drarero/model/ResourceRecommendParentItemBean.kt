/*
 * Groups the books a press pushed in one recommendation; readStatus is a var, so it can change on
 * the decoded object.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ResourceRecommendParentItemBean(
    var readStatus: Int,
    @SerializedName("link_id") val linkId: Int,
    val typeId: Int,
    @SerializedName("press_name") val pressName: String,
    val pushTime: String,
    @SerializedName("book_list") val bookList: MutableList<ResourceRecommendBookItemBean>
)
