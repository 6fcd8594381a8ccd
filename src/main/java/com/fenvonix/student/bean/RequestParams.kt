/*
 * Carries an exit mode and slide offsets nested inside StatisticsScrollBean.
 */
package com.fenvonix.student.bean

data class RequestParams(
    val exitModel: Int,
    val slideOffset: List<Int>
)
