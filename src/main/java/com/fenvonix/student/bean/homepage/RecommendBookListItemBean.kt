/*
 * Maps the JSON for one recommended book list onto properties for Gson; properties without an
 * annotation use keys of the same name.
 */
package com.fenvonix.student.bean.homepage

import com.google.gson.annotations.SerializedName

/**
 * Gson fills bookNum from book_nums or book_num, and bookCovers from book_covers or press_logo.
 * When a key is absent, its Int field is left at 0 and its String field is left null.
 */
data class RecommendBookListItemBean(
    val id: Int,
    @SerializedName("list_type")
    val listType: Int,
    val title: String,
    val cover: String,
    @SerializedName("meta_attr")
    val metaAttr: String? = null,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("press_id")
    val pressId: Int,
    @SerializedName("suit_obj")
    val suiObj: Int,
    @SerializedName("collect_num")
    val collectNum: Int,
    @SerializedName(value = "book_nums", alternate = ["book_num"])
    val bookNum: Int,
    @SerializedName("view_num")
    val viewNum: Int,
    @SerializedName("show_type")
    val showType: Int,
    val anonymous: Int,
    @SerializedName(value = "book_covers", alternate = ["press_logo"])
    val bookCovers: String? = null,
    @SerializedName(value = "teacher_name")
    val teacherName: String? = null
)
