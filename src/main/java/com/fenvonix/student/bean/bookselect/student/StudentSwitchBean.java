/*
 * Carries one int flag, student_switch; because an int field starts at 0, an unset value reads the
 * same as 0.
 */
package com.fenvonix.student.bean.bookselect.student;

public class StudentSwitchBean {

    /**
     * student_switch : 学生是否可进行操作：0 是， 1 否
     */
    private int student_switch;

    public int getStudent_switch() {
        return student_switch;
    }

    public void setStudent_switch(int student_switch) {
        this.student_switch = student_switch;
    }
}
