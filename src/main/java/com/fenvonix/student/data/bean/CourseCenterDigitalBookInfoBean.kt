/*
 * Holds one digital book entry read from JSON by Gson, with each field taken from the key named in
 * its annotation.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class CourseCenterDigitalBookInfoBean(
    @SerializedName("author") val author: String,
    @SerializedName("book_name") val bookName: String,
    @SerializedName("course_teacher_id") val courseTeacherId: Int,
    @SerializedName("cover") val cover: String,
    @SerializedName("distribute_num") val distributeNum: Int,
    @SerializedName("is_distribute") val isDistribute: Int,
    @SerializedName("major_object") val majorObject: String,
    @SerializedName("study_num") val studyNum: Int,
    @SerializedName("suit_object") val suitObject: String,
    @SerializedName("uniq_code") val uniqCode: String,
)
