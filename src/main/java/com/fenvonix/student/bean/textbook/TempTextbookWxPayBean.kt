/*
 * Holds one TextbookWxPayBean in its payInfo property.
 */
package com.fenvonix.student.bean.textbook

data class TempTextbookWxPayBean(
    val payInfo:TextbookWxPayBean
)
