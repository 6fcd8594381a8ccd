/*
 * A courseware folder: title, ids, file count and origin type, with folderType wrapping a single
 * integer code.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CoursewareItemBean(
    val title: String,
    val folderType: FolderType,
    val id: Int,
    @SerializedName("uniq_code") val uniqCode: String,
    val fileNum: Int,
    val originType: Int,
    val supportCourse: String,
    val supportBook: String
) {

    data class FolderType(
        val code: Int
    )
}
