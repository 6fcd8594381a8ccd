package com.drarero.network.data

import com.google.gson.annotations.SerializedName

/** The paper a homework or exam is set from. */
data class CourseHomeworkPaperInfoBean(
    /**试卷标题*/
    @SerializedName("title")
    val title: String,
)
