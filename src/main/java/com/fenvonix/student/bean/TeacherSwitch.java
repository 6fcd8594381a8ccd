/*
 * Holds a single int switch value, read and written through one getter and setter, that defaults
 * to 0 when never set.
 */
package com.fenvonix.student.bean;

/**
 * 功能描述：  学生端老师端切换
 *1为学生端，0为职称验证失败
 */
public class TeacherSwitch {

    /**
     * teacher_switch : 1
     */

    private int teacher_switch;

    public int getTeacher_switch() {
        return teacher_switch;
    }

    public void setTeacher_switch(int teacher_switch) {
        this.teacher_switch = teacher_switch;
    }
}
