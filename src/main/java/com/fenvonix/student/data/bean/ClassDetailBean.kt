/*
 * Pairs a class's base information with its list of student entries.
 */
package com.fenvonix.student.data.bean

import com.fenvonix.teacher.data.bean.ClassDetailBaseInfoBean
import com.drarero.model.ClassDetailStudentItemBean

data class ClassDetailBean(
    val info: ClassDetailBaseInfoBean,
    val list: List<ClassDetailStudentItemBean>
)
