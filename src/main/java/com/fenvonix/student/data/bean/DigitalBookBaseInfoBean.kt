/*
 * Wraps one CourseCenterDigitalBookInfoBean, which Gson reads from the JSON key "info".
 */
package com.fenvonix.student.data.bean

data class DigitalBookBaseInfoBean(
    val info: CourseCenterDigitalBookInfoBean
)
