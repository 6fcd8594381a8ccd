package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A course to create: a school's system course picked in the list (selectStake, not when isJoin is 1), or
 * a self-created one (id "0", selfCreateState "自建"). The chosen ones go to the server as a JSON array.
 */
data class SystemCourseSelectedItemBean(
    val id: String,
    @SerializedName("course_id")
    val courseId: Int,
    @SerializedName("course_name")
    val courseName: String,
    @SerializedName("self_create_state")
    val selfCreateState: String,
    val state: String,
    val type: Int,
    @SerializedName("course_property_id")
    val coursePropertyId: Int,
    @SerializedName("course_code")
    val courseCode: String = "",
    @SerializedName("course_type")
    val courseType: String = "",
    @SerializedName("faculty_name")
    val facultyName: String = "",
    @SerializedName("is_join")
    val isJoin: Int = 0,
    var selectStake: Boolean = false
)
