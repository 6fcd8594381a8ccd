/*
 * One page of claimable courses. courseList may be null, and currentPage reads current.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ClaimCourseParentBean(
    @SerializedName("course_list") val courseList: MutableList<ClaimCourseItemBean>?,
    @SerializedName("current") val currentPage: Int,
    val totalPageCount: Int
)
