/*
 * Plain record pairing a type_key with a type_value under a type_code.
 */
package com.fenvonix.student.bean.mine.student

data class Dictionary(
    val id: Int,
    val type_code: String,
    val type_key: String,
    val type_value: String
)
