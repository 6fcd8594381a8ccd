/*
 * One sign-in day row; a multi-item list adapter reads itemType to pick its view type.
 */
package com.fenvonix.teacher.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class UserSignInData(
    val dayTitle: String,
    val integralNum: Int,
    var disabled: Boolean = false,
    val spanSize: Int = 1,
    override val itemType: Int = DAY_1
) : MultiItemEntity {

    /**
     * Values for itemType; rows default to DAY_1.
     */
    companion object {
        const val DAY_1 = 1
        const val DAY_7 = 2
    }
}
