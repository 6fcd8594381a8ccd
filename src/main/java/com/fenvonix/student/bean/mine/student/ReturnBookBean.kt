/*
 * Holds a single list of Dictionary entries, read from dictionary_list.
 */
package com.fenvonix.student.bean.mine.student

data class ReturnBookBean(
	val dictionary_list: List<Dictionary>
)
