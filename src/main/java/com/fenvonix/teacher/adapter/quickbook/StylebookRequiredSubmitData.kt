package com.fenvonix.teacher.adapter.quickbook

/**
 * @description 选文字文字框（单选）
 * @param name 字段名
 * @param content items内容
 * @param inputOrShowText 点击输入后的内容
 * @param chooseId 点击选择项 id
 */

data class StylebookRequiredSubmitData(val name: String, val content: String, var inputOrShowText: String? = null,
                                       var chooseId: Int = -1)
