/*
 * A book source's name and URL, read by Gson from source_name and source_url.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class BookRootsItemBean(
    @SerializedName("source_name")
    val sourceName: String,
    @SerializedName("source_url")
    val sourceUrl: String
)
