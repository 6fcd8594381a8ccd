/*
 * Press entry whose selectStake flag stays mutable after construction.
 */
package com.fenvonix.student.bean.press

data class PressListItem(
    val press_id: Int,
    val press_name: String,
    val cover: String,
    var selectStake: Boolean = false
) {
    /**
     * Aliases return press_id and press_name unchanged.
     */
    val pressId: Int get() = press_id
    val pressName: String get() = press_name
}
