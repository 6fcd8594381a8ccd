/*
 * Holds one digital book list entry that Gson decodes, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * joinStake and joinBookSelfStake are var, so they can be changed after decoding; Gson may create
 * the object without running Kotlin defaults, leaving 0 or null for a missing key.
 */
data class DigitalBookItemBean(
    @SerializedName("author")
    val author: String,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_join")
    var joinStake: Int,
    @SerializedName("major_object")
    val majorObject: String,
    @SerializedName("suit_object")
    val suitObject: String,
    @SerializedName("uniq_code")
    val uniqCode: String,
    @SerializedName("book_type")
    val bookType: Int,
    @SerializedName("is_published")
    val bookPublishedStatus: Int,
    @SerializedName("study_num")
    val studyNum: Int,
    @SerializedName("is_join_bookshelf") var joinBookSelfStake: Int = 0,
    @SerializedName("ISBN") val isbn: String = "",
    @SerializedName("book_id") val bookId: Int = 0,
    @SerializedName("collect_count") val collectCount: Int = 0
)
