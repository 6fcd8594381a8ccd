package com.fenvonix.teacher.data.bean

/**
 * 选择课程包括合班班级所需要的对象。
 * 全部的班级和课程班级可以按照同一个对象。
 * @property className String 班级名字--全部课程班级和合班班级公用的属性
 * @property classIds Int 班级的id--全部课程班级和合班班级公用的属性
 * @property selectStatus Int 选中状态--全部课程班级和合班班级公用的属性
 * @constructor
 */
data class SelectClassItemBean(
        val className: String,
        val classIds: Int,
        var selectStatus: Int = 0
)
