/*
 * Pairs an int special_code, 0 until set, with a course_teacher_id kept as a String, unlike the
 * int course_teacher_id in OrderInfoBean.
 */
package com.fenvonix.student.bean.bookselect;

public class DeclareCourseResultBean {

    private int special_code;
    private String course_teacher_id;

    public int getSpecial_code() {
        return special_code;
    }

    public void setSpecial_code(int special_code) {
        this.special_code = special_code;
    }

    public String getCourse_teacher_id() {
        return course_teacher_id;
    }

    public void setCourse_teacher_id(String course_teacher_id) {
        this.course_teacher_id = course_teacher_id;
    }
}
