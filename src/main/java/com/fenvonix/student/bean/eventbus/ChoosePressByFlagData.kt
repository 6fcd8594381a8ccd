/*
 * Pairs a press list item with a flag that can be reassigned later.
 */
package com.fenvonix.student.bean.eventbus

import com.fenvonix.student.bean.press.PressListItem

data class ChoosePressByFlagData(
    var flag: Int,
    val item: PressListItem
)
