/*
 * Holds one chapter's learning-progress row, with Gson mapping each snake_case JSON key onto a
 * camelCase property through @SerializedName; rates are Float, counts Int.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class LearnProgressByChapterItemBean(
    @SerializedName("id")
    val id:Int,
    @SerializedName("question_done_num")
    val questionDoneNum:Int,
    @SerializedName("question_rate")
    val questionRate:Float,
    @SerializedName("study_done_num")
    val studyDoneNum:Int,
    @SerializedName("study_rate")
    val studyRate:Float,
    @SerializedName("title")
    val title:String,
    @SerializedName("total_user_num")
    val totalUserNum:Int
)
