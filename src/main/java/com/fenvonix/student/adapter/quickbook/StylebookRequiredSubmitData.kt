/*
 * Holds one field: its key, JSON, entered text and picked id.
 */
package com.fenvonix.student.adapter.quickbook

data class StylebookRequiredSubmitData(
    val name: String,
    val content: String,
    var inputOrShowText: String? = null,
    var chooseId: Int = -1
) {
}
