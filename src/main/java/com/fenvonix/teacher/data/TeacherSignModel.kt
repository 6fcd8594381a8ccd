/*
 * Holds one day cell's title and integralNum. disabled can be changed after creation, spanSize
 * defaults to 1, and itemType defaults to DAY_1 unless DAY_7 is passed.
 */
package com.fenvonix.teacher.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TeacherSignModel(
    val dayTitle: String,
    val integralNum: Int,
    var disabled: Boolean = false,
    val spanSize: Int = 1,
    override val itemType: Int = DAY_1
) : MultiItemEntity {

    companion object {
        const val DAY_1 = 1
        const val DAY_7 = 2
    }

}
