package com.drarero.base.enmus

/**
 * 用户角色，userType 为接口参数 role_type 的取值
 */
enum class RoleType(val userType: Int) {
    TEACHER(1),
    STUDENT(2)
}
