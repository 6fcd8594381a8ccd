package com.fenvonix.student.data.bean

import com.drarero.model.ClassDetailStudentItemBean

/**
 * Pairs the class's base info with its list of student entries.
 */
data class ClassDetailBean(
    val info: ClassDetailBaseInfoBean,
    val list: List<ClassDetailStudentItemBean>
)
