/*
 * One faculty of a school; @Parcelize generates the Parcelable code, so an instance can be put
 * into an Intent or Bundle.
 */
package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolFacultyItemBean(
    @SerializedName("faculty_id") val facultyId: Int,
    @SerializedName("faculty_name") val facultyName: String,
    @SerializedName("school_id") val schoolId: Int
) : Parcelable
