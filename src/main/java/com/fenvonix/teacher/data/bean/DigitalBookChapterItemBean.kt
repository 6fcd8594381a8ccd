package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 电子书章节Item
 * @param title 章节标题
 * @param chapterId 电子书章节id
 */
data class DigitalBookChapterItemBean(
    val title: String,
    @SerializedName("chapter_id")
    val chapterId: String
)
