/*
 * Models the course-center index response, where Gson fills the batch name, course list, VIP info
 * and featured courses from snake_case keys.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class StudentCourseCenterIndexData(
        @SerializedName("batch_name") val batchName: String,
        @SerializedName("course_list") val courseList: List<CourseListItemBean>,
        @SerializedName("vip_info") val vipInfo: VipInfo,
        @SerializedName("featured_list") val featuredList: List<StudentCourseCenterFeaturedCourseItemBean>
)
