package com.fenvonix.teacher.data.bean

/**
 * 加入/移出书架的结果: model 1 means the book was put on the shelf, 2 that it was taken off.
 */
data class OptionsBookJoinBookSelfListBean(
    val model: Int
)
