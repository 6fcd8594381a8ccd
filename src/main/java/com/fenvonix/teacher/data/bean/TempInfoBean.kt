/*
 * Wraps a booklist's base info under the JSON key info.
 */
package com.fenvonix.teacher.data.bean

data class TempInfoBean(
    val info: BooklistBaseInfoBean
)
