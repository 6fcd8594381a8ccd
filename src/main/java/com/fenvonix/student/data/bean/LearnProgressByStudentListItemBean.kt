/*
 * Holds one student's learning-progress row as Gson maps it from JSON; the times arrive as strings
 * and stay unparsed.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class LearnProgressByStudentListItemBean(
    @SerializedName("class_name")
    val className:String,
    @SerializedName("done_num")
    val doneNum:Int,
    @SerializedName("last_time")
    val lastTime:String,
    @SerializedName("student_name")
    val studentName:String,
    @SerializedName("title")
    val title:String,
    @SerializedName("total_num")
    val totalNum:Int,
    @SerializedName("total_time")
    val totalTime:String,
    val noteCount: Int = 0,
    @SerializedName("student_id") val studentId: Int = 0
)
