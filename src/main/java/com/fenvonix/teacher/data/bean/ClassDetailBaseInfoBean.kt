/*
 * Holds a class's base details as parsed from JSON, including its code, key, student count and
 * teacher name.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every key here except inviteUrl is snake_case; inviteUrl is matched in camelCase exactly as
 * written, so the JSON must use that spelling.
 */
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
