/*
 * One shareable course resource, with its file details and the courses and books it supports.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UploadOrJoinCourseResItemBean(
    val name: String,
    val filePath: String,
    val fileTypeName: String,
    val model: String,
    @JvmField val isExternalLink: Int,
    val id: Int,
    val fileNums: Int,
    val supportCourse: String,
    val supportBook: String,
    val resForm: String,
    @SerializedName("addtime") val addTime: String
) {
    fun isExternalLink() = isExternalLink
}
