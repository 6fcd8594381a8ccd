/*
 * Pairs a logistics status text with its time, both kept as strings.
 */
package com.fenvonix.student.data.bean

data class LogisticsNode(
    val status:String,
    val time:String
)
