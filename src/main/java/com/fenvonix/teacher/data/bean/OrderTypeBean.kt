package com.fenvonix.teacher.data.bean

/**
 * 订单筛选类型: the label shown and the order status it filters on (0 for all).
 */
data class OrderTypeBean(
    val name: String,
    val id: Int
)
