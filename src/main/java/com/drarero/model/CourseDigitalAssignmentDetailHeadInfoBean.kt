/*
 * Header of a digital assignment: the done count against userNum, the chapter code and title, the
 * data code and the content text.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseDigitalAssignmentDetailHeadInfoBean(
    @SerializedName("done_num") val doneNum: Int,
    val userNum: Int,
    @SerializedName("chapter_code") val chapterCode: String,
    val dataCode: String,
    val chapterTitle: String,
    val contentTxt: String
)
