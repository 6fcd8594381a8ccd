/*
 * Holds an evaluated book's author, name, cover and press name, read from JSON by Gson.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class HaveEvaluationBookInfoBean(
    val author: String,
    @SerializedName("book_name")
    val bookName: String,
    val cover: String,
    @SerializedName("press_name")
    val pressName: String
)
