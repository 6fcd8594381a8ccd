/*
 * Receives the publisher item clicked in a page when PressRecommendPageAdapter's openType is
 * false.
 */
package com.fenvonix.student.adapter.press

import com.fenvonix.student.bean.press.PressListItem

interface PressRecommendPageItemClickListener {
    fun onPressItemClick(item:PressListItem)
}
