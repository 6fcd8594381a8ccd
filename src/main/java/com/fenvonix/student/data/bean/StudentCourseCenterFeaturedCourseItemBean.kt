/*
 * Holds one featured course entry parsed by Gson, mapping snake_case keys such as sub_title onto
 * camelCase properties.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class StudentCourseCenterFeaturedCourseItemBean(
        val id: Int,
        val title: String,
        @SerializedName("sub_title") val subTitle: String,
        @SerializedName("img_url") val imgUrl: String,
        @SerializedName("custom_style") val customStyle: String
)
