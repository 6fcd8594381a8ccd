/*
 * Maps a course center response: a batch's id and name with its list of CourseItemBean entries.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class CourseCenterIndexBean (
    @SerializedName("list") val list: List<CourseItemBean>,
    @SerializedName("batch_name") val batchName: String,
    @SerializedName("batch_id") val batchId: Int
)
