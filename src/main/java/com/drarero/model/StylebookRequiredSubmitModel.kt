/*
 * One required field: name defaults to code, and chooseId starts at -1.
 */
package com.drarero.model

data class StylebookRequiredSubmitModel(
    val code: String,
    val content: String,
    val name: String = code,
    var inputOrShowText: String? = null,
    var chooseId: Int = -1
)
