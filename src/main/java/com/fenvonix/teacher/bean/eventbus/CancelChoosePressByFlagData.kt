/*
 * Event payload that tells the list matching flag to cancel press selection.
 */
package com.fenvonix.teacher.bean.eventbus

data class CancelChoosePressByFlagData(
    /**
     * 出版社选择标志：
     * 通过标志位来区分是哪个列表需要拿回去数据
     */
    var flag: Int,
    /**
     * 取消显示按钮
     */
    val cancel: Boolean = true
)
