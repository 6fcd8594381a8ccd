/*
 * A student's row in commit_list: score, right and error counts against question_num, submission
 * count and time, comment status and text, and an attachment with showFileNames. classId is a
 * string here, while studentId and dataId are integers.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class HomeworkOrExamCommitStatus1ItemBean(
    @SerializedName("student_id") val studentId: Int,
    val score: Int,
    val commentStatus: Int,
    @SerializedName("data_id") val dataId: Int,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("right_num") val rightNum: Int,
    @SerializedName("error_num") val errorNum: Int,
    @SerializedName("question_num") val questionNum: Int,
    @SerializedName("submit_num") val submitNum: Int,
    @SerializedName("comment_text") val commentText: String,
    val attachment: String,
    @SerializedName("class_id") val classId: String,
    @SerializedName("class_name") val className: String,
    @SerializedName("submit_time") val submitTime: String,
    val showFileNames: String
)
