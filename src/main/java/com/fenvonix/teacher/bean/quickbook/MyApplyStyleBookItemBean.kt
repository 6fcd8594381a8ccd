/*
 * Holds one row of an application list as parsed by Gson: book details from the server's
 * snake_case keys, plus the application's own id and its status code and label.
 */
package com.fenvonix.teacher.bean.quickbook

import com.google.gson.annotations.SerializedName

/**
 * The isbn property accepts either the isbn or the ISBN key, while uniqueCode has no annotation,
 * so Gson keys it by its field name.
 */
data class MyApplyStyleBookItemBean (
    @SerializedName(value = "adddate")
    val addDate : String,
    @SerializedName(value = "author")
    val author : String,
    @SerializedName(value = "book_id")
    val bookId : Int,
    @SerializedName(value = "book_name")
    val bookName : String,
    @SerializedName(value = "book_sum")
    val bookSum : Int,
    @SerializedName(value = "cover")
    val cover : String,
    @SerializedName(value = "isbn",alternate = ["ISBN"])
    val isbn : String,
    //申请列表编号
    @SerializedName(value = "id")
    val id : Int,
    @SerializedName(value = "press_name")
    val pressName : String,
    @SerializedName(value = "publish_date")
    val publishDate : String,
    //订单状态
    @SerializedName(value = "status")
    val status : Int,
    @SerializedName(value = "status_name")
    val statusName : String,
    val uniqueCode : String
)
