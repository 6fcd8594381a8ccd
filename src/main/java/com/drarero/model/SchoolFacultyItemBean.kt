package com.drarero.model

import com.google.gson.annotations.SerializedName

data class SchoolFacultyItemBean(
    @SerializedName("faculty_id") val facultyId: Int,
    @SerializedName("faculty_name") val facultyName: String,
    @SerializedName("school_id") val schoolId: Int
)
