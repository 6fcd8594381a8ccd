package com.fenvonix.student.bean.bookselect.student

/**
 * The pay status of a student's textbook order, as the pay-status check returns it.
 */
data class TextBookPayStatus(
    val pay_status: Int,
)
