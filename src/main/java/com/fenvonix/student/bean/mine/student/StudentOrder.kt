/*
 * Order page: list carries orders of type T beside account and prepayment totals; only
 * unReturnBookMsg may be null.
 */
package com.fenvonix.student.bean.mine.student

data class StudentOrder<T>(
	val account: String,
	val can_settle: Int,
	val disp_type: Int,
	val student_prepay: Int,
	val list: List<T>,
	val prepaid_totalamount: String,
	val prepay_money: String,
	val mail_book: Int,
	val mail_book_msg: String,
	val unReturnBookMsg: String?
)
