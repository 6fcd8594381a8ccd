/*
 * Gives the e-book task a display name and the numeric id 6.
 */
package com.fenvonix.student.bean.enums

enum class TaskEnum(
    val taskName: String,
    val taskId: Int
) {
    EBOOK("电子书", 6)
}
