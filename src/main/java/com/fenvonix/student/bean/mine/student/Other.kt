package com.fenvonix.student.bean.mine.student

import com.google.gson.annotations.SerializedName

/**
 * 其他状态的订单
 */
data class Other(
	val addtime: Int,
	val amountPaid: String,
	val book_id: Int,
	val book_name: String,
	val book_original_price: String,
	val book_sum: Int,
	val can_edit_order: Int,
	val course_name: String,
	val cover: String,
	val discount: String,
	val ebook_url: String,
	val edit_status: Int,
	val order_code: String,
	val order_status: Int,
	val order_type: Int,
	val original_price: String,
	val paid_prepay_money: String,
	val pay_status: Int,
	val presort_class_id: Int,
	val presort_student_id: Int,
	val real_pay: String,
	val real_price: String,
	val status: Int,
	var status_name: String,
	val student_bookdiscount: Int,
	val student_buy: Int,
	val student_id: Int,
	val student_status: Int,
	val teacher_name: String,
	@SerializedName("is_receive")
	var receiveStake: Int
)
