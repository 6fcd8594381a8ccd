package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 单个专业的对象
 * @property facultyName String 专业的文字
 * @property id Int 专业的id
 * @constructor
 */
@Parcelize
data class SchoolMajorItemBean
    (
        @SerializedName("faculty_name")
        val facultyName: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("major_name") val majorName: String = ""
) : Parcelable
