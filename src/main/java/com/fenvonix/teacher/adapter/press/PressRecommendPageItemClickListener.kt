/*
 * Receives the tapped press when the page adapter's openType is false.
 */
package com.fenvonix.teacher.adapter.press

import com.fenvonix.student.bean.press.PressListItem

interface PressRecommendPageItemClickListener {
    fun onPressItemClick(item: PressListItem)
}
