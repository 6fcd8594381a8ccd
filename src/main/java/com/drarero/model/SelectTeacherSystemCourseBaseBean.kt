/*
 * Wraps the TeacherSystemCourseItemBean list sent under the key list.
 */
package com.drarero.model

data class SelectTeacherSystemCourseBaseBean(
    val list: MutableList<TeacherSystemCourseItemBean>
)
