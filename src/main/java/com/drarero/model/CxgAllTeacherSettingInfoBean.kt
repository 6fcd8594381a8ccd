/*
 * Two lists of name and integer key pairs, positionList and professorList.
 */
package com.drarero.model

data class CxgAllTeacherSettingInfoBean(
    val positionList: MutableList<CodeItem>,
    val professorList: MutableList<CodeItem>
) {

    data class CodeItem(
        val name: String,
        val key: Int
    )
}
