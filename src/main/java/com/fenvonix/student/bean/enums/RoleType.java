/*
 * Maps the two roles to a userType code: TEACHER is 1 and STUDENT is 2.
 */
package com.fenvonix.student.bean.enums;

/**
 * 角色类型，老师 或 学生
 */
public enum RoleType {
    TEACHER(1),
    STUDENT(2);

    public final int userType;

    RoleType(int userType) {
        this.userType = userType;
    }
}
