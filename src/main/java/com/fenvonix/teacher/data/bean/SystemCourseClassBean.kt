package com.fenvonix.teacher.data.bean

import com.drarero.model.ClassItemBean
import com.google.gson.annotations.SerializedName

/**
 * 系统课程--班级的bean对象
 * @property myClass MutableList<ClassItemBean> 我的班级
 * @property otherClass MutableList<ClassItemBean> 其他班级
 * @constructor
 */
data class SystemCourseClassBean(
        @SerializedName("my_class_list")
        val myClass: MutableList<ClassItemBean>,
        @SerializedName("other_class_list")
        val otherClass: MutableList<ClassItemBean>
)
