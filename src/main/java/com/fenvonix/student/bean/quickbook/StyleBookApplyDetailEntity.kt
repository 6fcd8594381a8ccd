/*
 * Holds one apply or order detail that Gson builds from JSON, covering book data, teacher contact,
 * delivery address, logistics, and a numeric status with a display name. Unlike
 * ResourceItemEntity, it is neither Parcelable nor a data class, so it cannot go into a Parcel,
 * and equals compares identity.
 */
package com.fenvonix.student.bean.quickbook

import com.google.gson.annotations.SerializedName

/**
 * Keys must match the JSON exactly. isbn reads only "ISBN" here, and the dates use "updatedate"
 * and "adddate" with no underscore.
 */
class StyleBookApplyDetailEntity(
	@SerializedName("press_id")
	val pressId: Int = 0,
	@SerializedName("book_name")
	val bookName: String? = null,
	@SerializedName("ISBN")
	val isbn: String? = null,
	@SerializedName("author")
	val author: String? = null,
	@SerializedName("teacher_name")
	val teacherName: String? = null,
	@SerializedName("publish_time")
	val publishTime: String? = null,
	@SerializedName("cover")
	val cover: String? = null,
	@SerializedName("updatedate")
	val updateDate: String? = null,
	@SerializedName("adddate")
	val addDate: String? = null,
	// 订单编号
	@SerializedName("order_sn")
	val orderSn: String? = null,
	@SerializedName("teacher_id")
	val teacherId: Int = 0,
	@SerializedName("tel")
	val tel: String? = null,
	@SerializedName("post_address")
	val postAddress: String? = null,
	@SerializedName("logistics")
	val logistics: String? = null,
	@SerializedName("status")
	val status: Int = 0,
	@SerializedName("handle_remark")
	val handleRemark: String? = null,
	@SerializedName("receive_name")
	val receiveName: String? = null,
	@SerializedName("receive_mobile")
	val receiveMobile: String? = null,
	@SerializedName("is_politic")
	val politicStake: Int = 0,
	@SerializedName("status_name")
	val statusName: String? = null,
	@SerializedName("book_sum")
	val bookSum: Int = 0,
	@SerializedName("press_name")
	val pressName: String? = null,
	@SerializedName("original_price")
	val originalPrice: String? = null,
	@SerializedName("press_apply_tip_str")
	val pressApplyTipStr: String? = null
)
