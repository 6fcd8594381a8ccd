/*
 * Holds a load value and a mutable list of NewBookItemBean entries.
 */
package com.fenvonix.student.bean.textbook

data class NewBook(
    val load: Int,
    val data: MutableList<NewBookItemBean>
)
