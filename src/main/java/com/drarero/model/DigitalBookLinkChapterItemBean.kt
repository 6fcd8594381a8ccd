/*
 * A chapter title with its chapter_id kept as a string.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class DigitalBookLinkChapterItemBean(
    val title: String,
    @SerializedName("chapter_id") val chapterId: String
)
