/*
 * Models one page of a recommendation response read through Gson: paging counts, a data object,
 * and task and points fields whose JSON keys differ from their property names.
 */
package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

data class RecommendBook(
    val current_page: Int,
    val `data`: Data,
    val last_page: Int,
    val pageSize: Int,
    val total: Int,
    var course_list:List<String>? = null,
    @SerializedName("points_title")
    val pointsTitle:String?,
    @SerializedName("points_num")
    val pointsNum:Int,
    @SerializedName("task_id")
    val taskId:Int,
    @SerializedName("task_points")
    val taskPoints:Int,
    @SerializedName("is_done")
    val taskDone:Int,
    @SerializedName("personalise_flag")
    val personaliseFlag:Int
)
