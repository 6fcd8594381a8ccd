/*
 * A book-list summary used for three lists in BookListIndexBean. Most properties rename snake-case
 * keys: suiObj reads suit_obj and bookNum reads book_nums. bookCovers is the only nullable
 * property.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CommonBookListItemBean(
    val title: String,
    val id: Int,
    @SerializedName("book_nums") val bookNum: Int,
    @SerializedName("teacher_name") val teacherName: String,
    @SerializedName("book_covers") val bookCovers: String?,
    @SerializedName("suit_obj") val suiObj: Int,
    @SerializedName("collect_num") val collectNum: Int,
    @SerializedName("list_type") val listType: Int,
    @SerializedName("meta_attr") val metaAttr: String,
    @SerializedName("view_num") val viewNum: Int,
    @SerializedName("press_name") val pressName: String,
    @SerializedName("show_type") val showType: Int,
    val cover: String
)
