/*
 * Gson model for one resource item. SerializedName maps the snake_case keys for storage URI,
 * course list and view count.
 */
package com.fenvonix.student.bean

import com.google.gson.annotations.SerializedName

data class CxResourceItemBean(
	val cover:String,
	val id:Int,
	val remarks:String,
	@SerializedName("storage_uri")val storageUri:String,
	@SerializedName("suit_course_arr")val suitCourseArr:String,
	val title:String,
	val type:String,
	@SerializedName("view_num")val viewNum:Int
)
