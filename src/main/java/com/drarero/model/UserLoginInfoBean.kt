/*
 * Holds the logged-in user's profile as parsed by Gson, for either a student or a teacher.
 * Alternate serialized names let one class read both kinds of payload. userId comes from
 * student_id or teacher_id, and userName and userCode map the same way.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName
import com.fenvonix.teacher.data.bean.SchoolInfoBean

/**
 * If a payload carries more than one of the alternate names, Gson keeps the value it reads last.
 * schoolList is null when school_info is absent.
 */
data class UserLoginInfoBean(
    // 用户Id
    @SerializedName(value = "student_id", alternate = ["teacher_id"])
    val userId: Int,

    val status: Int,
    @SerializedName(value = "userName", alternate = ["student_name", "teacher_name"])
    val userName: String,
    @SerializedName("link_id")
    val userLinkId: Int,
    val mobile: String,
    val sex: Int,

    // 用户头像
    @SerializedName(value = "userHeadImg", alternate = arrayOf("img",
        "headimg"
    ))
    val userHeadImg: String?,
    @SerializedName("school_id")
    val schoolId: Int,
    @SerializedName("school_name")
    val schoolName: String?,

    // 院系
    @SerializedName("faculty_name")
    val facultyName: String?,

    @SerializedName("faculty_id")
    val facultyId: Int,
    @SerializedName(value = "userCode", alternate = ["student_code", "teacher_code"])
    val userCode: String,

    @SerializedName("class_id")
    val classId: Int,
    @SerializedName("student_switch")
    val studentSwitch: Int,
    val openid: String?,
    val type: String?,
    @SerializedName("points_title")
    val pointsTitle: String?,
    @SerializedName("points_num")
    val pointsNum: Int,

    @SerializedName("school_info")
    val schoolList: List<SchoolInfoBean>? = null
)
