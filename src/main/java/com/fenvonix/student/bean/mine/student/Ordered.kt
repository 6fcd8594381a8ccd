/*
 * Holds one student order record, combining course, class, book, teacher and payment fields with a
 * mutable selection flag.
 */
package com.fenvonix.student.bean.mine.student

/**
 * Only select is mutable and defaulted, so it can be toggled after construction. Because it is a
 * constructor property, toggling it changes equals and hashCode. Prices are kept as strings, and
 * both ids are typed Any.
 */
data class Ordered(
    var select: Boolean = false,
    val amountPaid: String,
    val book_name: String,
    val book_sum: Int,
    val can_edit_order: Int,
    val course_class_id: Any,
    val course_name: String,
    val course_student_id: Any,
    val cover: String,
    val class_status: Int,
    val class_status_name: String,
    val df_prepay_booksum: Int,
    val discount: Int,
    val edit_status: Int,
    val from_type: Int,
    val is_student_bookdiscount: Int,
    val order_code: String,
    val order_from: Int,
    val order_student_id: Int,
    val order_type: Int,
    val original_price: String,
    val paid_prepay_money: Int,
    val pay_status: Int,
    val poor_student_sum: Int,
    val real_price: String,
    val student_buy: Int,
    val student_id: Int,
    val yifu_prepay_booksum: Int,
    val status_name: String,
    val teacher_name: String
)
