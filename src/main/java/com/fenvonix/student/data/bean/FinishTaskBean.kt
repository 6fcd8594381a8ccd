/*
 * Maps one Gson-read JSON object to Kotlin, and pointsTitle alone is declared nullable.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class FinishTaskBean(
    @SerializedName("points_title")
    val pointsTitle: String?,
    @SerializedName("points_num")
    val pointsNum: Int,
    @SerializedName("list_id")
    val listId: Int
)
