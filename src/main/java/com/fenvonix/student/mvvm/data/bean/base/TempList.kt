/*
 * Pairs a list with a separate total that need not equal its size.
 */
package com.fenvonix.student.mvvm.data.bean.base

data class TempList<T>(
    val list: List<T>,
    val total: Int
)
