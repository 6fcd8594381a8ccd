/*
 * Wraps one TaskBaseInfoBean, which Gson reads from the JSON key info.
 */
package com.fenvonix.teacher.data.bean

import com.fenvonix.student.data.bean.TaskBaseInfoBean

data class EditTaskInfoBean(
    val info: TaskBaseInfoBean
)
