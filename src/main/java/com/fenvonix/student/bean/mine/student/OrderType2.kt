/*
 * Holds one order record as plain immutable values, with no behaviour beyond what a Kotlin data
 * class generates.
 */
package com.fenvonix.student.bean.mine.student

/**
 * Generated equals, hashCode, toString and copy use every constructor property. amountPaid,
 * original_price and real_price are Strings, so arithmetic needs parsing first. discount and
 * ebook_url are typed Any, so readers must check their runtime type.
 */
data class OrderType2(
    val addtime: Int,
    val amountPaid: String,
    val back_id: Int,
    val book_name: String,
    val book_sum: Int,
    val can_edit_order: Int,
    val course_class_id: Int,
    val course_name: String,
    val course_student_id: Int,
    val cover: String,
    val df_prepay_booksum: Int,
    val discount: Any,
    val ebook_url: Any,
    val edit_status: Int,
    val from_type: Int,
    val is_student_bookdiscount: Int,
    val order_code: String,
    val order_from: Int,
    val order_status: Int,
    val order_student_id: Int,
    val order_type: Int,
    val original_price: String,
    val paid_prepay_money: Int,
    val pay_status: Int,
    val poor_student_sum: Int,
    val presort_class_id: Int,
    val presort_student_id: Int,
    val real_price: String,
    val status_name: String,
    val student_buy: Int,
    val student_id: Int,
    val student_status: Int,
    val yifu_prepay_booksum: Int
)
