/*
 * Holds one order's details as Gson reads them from JSON, including book, course, payment, refund
 * fields and a list of log entries. Properties with @SerializedName take their values from
 * snake_case JSON keys, and the rest match by their own names. No methods act on this data; only
 * the data-class equals, copy and toString are added.
 */
package com.fenvonix.student.bean.mine.student

import com.google.gson.annotations.SerializedName

/**
 * Money values such as amountPaid, discount, realMoney and prepayMoney are strings, so any
 * arithmetic must parse them first. showDetailsFlag is read from the key is_student_bookname, and
 * log is the only nullable property.
 */
data class OrderDetailBean(
    @SerializedName("addtime")
    val addTime: String,
    val amountPaid: String,
    @SerializedName("back_addtime")
    val backAddTime: String,
    @SerializedName("back_book_sum")
    val backBookSum: String,
    @SerializedName("back_id")
    val backId: Int,
    @SerializedName("back_status")
    val backStatus: Int,
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("book_sum")
    val bookSum: Int,
    val cause: String,
    @SerializedName("course_id")
    val courseId: Int,
    @SerializedName("course_name")
    val courseName: String,
    val cover: String,
    @SerializedName("dictionary_id")
    val dictionaryId: Int,
    @SerializedName("dictionary_name")
    val dictionaryName: String,
    val discount: String,
    @SerializedName("from_id")
    val fromId: Int,
    @SerializedName("from_name")
    val fromName: String,
    @SerializedName("from_student_code")
    val fromStudentCode: String,
    val isbn: String,
    val notice: String,
    @SerializedName("order_code")
    val orderCode: String,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("student_bookdiscount")
    val studentBookDiscount: Int,
    @SerializedName("original_price")
    val originalPrice: String,
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("pay_time")
    val payTime: String,
    @SerializedName("pay_type")
    val payType: String,
    @SerializedName("real_money")
    val realMoney: String,
    val status: Int,
    @SerializedName("status_name")
    val statusName: String,
    @SerializedName("prepay_money")
    val prepayMoney: String,
    @SerializedName("is_student_bookname")
    val showDetailsFlag: Int = 0,
    @SerializedName("submit_order_time")
    val submitOrderTime: String,
    val log: List<LogBean>?
)
