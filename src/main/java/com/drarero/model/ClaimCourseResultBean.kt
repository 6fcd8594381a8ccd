/*
 * Result of a claim: an integer special_code and the course_teacher_id.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ClaimCourseResultBean(
    @SerializedName("special_code") val specialCode: Int,
    @SerializedName("course_teacher_id") val courseTeacherId: Int
)
