/*
 * Pairs two share targets with a numeric name code and a zero-based type.
 */
package com.fenvonix.student.bean.enums

enum class ShareType(val typeName: Int, val type: Int) {
    DIALOGUE(1, 0),
    CIRCLE(2, 1)
}
