/*
 * Event payload that carries a chosen press item back to the list whose flag matches.
 */
package com.fenvonix.teacher.bean.eventbus

import com.fenvonix.student.bean.press.PressListItem

data class ChoosePressByFlagData(
    /**
     * 出版社选择标志：
     * 通过标志位来区分是哪个列表需要拿回去数据
     */
    var flag: Int,
    val item: PressListItem
)
