package com.fenvonix.student.data.bean

/**
 * Pairs the class's base info with its list of student entries.
 */
data class ClassDetailBean(
    val info: ClassDetailBaseInfoBean,
    val list: List<ClassDetailStudentItemBean>
)
