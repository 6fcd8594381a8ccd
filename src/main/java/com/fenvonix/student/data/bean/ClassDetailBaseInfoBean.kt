/*
 * Holds class details parsed by Gson, mapping snake_case keys such as class_code and student_num
 * to camelCase properties, while the inviteUrl key is already camelCase.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class ClassDetailBaseInfoBean(
    @SerializedName("class_code")
    val classCode: String,

    @SerializedName("class_name")
    val className: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("key")
    val key: String,

    @SerializedName("student_num")
    val studentNum: Int,

    @SerializedName("teacher_name")
    val teacherName: String,

    @SerializedName("inviteUrl")
    val inviteUrl: String
)
