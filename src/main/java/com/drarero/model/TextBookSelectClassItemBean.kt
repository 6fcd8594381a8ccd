/*
 * One class of a course; selectStatus starts as false and, like classType, is a var, so it can be
 * changed on the decoded item.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class TextBookSelectClassItemBean(
    var selectStatus: Boolean = false,
    @SerializedName("class_name") val className: String,
    @SerializedName("class_id") val classId: Int,
    @SerializedName("class_sum") val classSum: Int,
    var classType: Int,
    @SerializedName("class_count") val classCount: Int,
    @SerializedName("class_code") val classCode: String,
    @SerializedName("course_class_id") val courseClassId: Int
)
