/*
 * Holds a searched user's profile as parsed by Gson, mapping snake_case keys such as school_name
 * onto camelCase properties; only email and mobile are nullable.
 */
package com.fenvonix.student.bean.mine

import com.google.gson.annotations.SerializedName

data class SearchUserDetailsBean(
    val code: String,
    val email: String? = null,
    @SerializedName("faculty_id") val facultyId: Int,
    @SerializedName("faculty_name") val facultyName: String,
    val id: Int,
    @SerializedName("major_id") val majorId: Int,
    @SerializedName("major_name") val majorName: String,
    val mobile: String? = null,
    val name: String,
    @SerializedName("school_id") val schoolId: Int,
    @SerializedName("school_name") val schoolName: String,
    @SerializedName("class_name") val className: String,
    val sex: Int,
)
