package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ClassItemBean(
    var selectedStake: Int,
    @SerializedName("class_name") val className: String,
    @SerializedName("data_id") val dataId: Int,
    @SerializedName("class_id") val classId: Int,
    @SerializedName("student_num") val studentNum: Int,
    @SerializedName("class_code") val classCode: String,
    @SerializedName("faculty_name") val facultyName: String,
    @SerializedName("major_name") val majorName: String
)
