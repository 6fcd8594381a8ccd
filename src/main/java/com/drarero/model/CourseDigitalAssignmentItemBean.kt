/*
 * One digital assignment row: ids, chapter title, content, and done_num out of total_num. For
 * example, 12 of 30.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseDigitalAssignmentItemBean(
    @SerializedName("data_id") val dataId: Int,
    @SerializedName("chapter_id") val chapterId: Int,
    val contentTxt: String,
    val chapterTitle: String,
    @SerializedName("done_num") val doneNum: Int,
    @SerializedName("total_num") val totalNum: Int
)
