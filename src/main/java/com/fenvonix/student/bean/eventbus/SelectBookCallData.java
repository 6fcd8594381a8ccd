/*
 * Carries one course_teacher_id string as the payload of a textbook-choice event; the value can be
 * replaced after construction.
 */
package com.fenvonix.student.bean.eventbus;

/**
 * 选教材的回调
 */

public class SelectBookCallData {

    private String course_teacher_id;

    public SelectBookCallData(String course_teacher_id) {
        this.course_teacher_id = course_teacher_id;
    }

    public String getCourse_teacher_id() {
        return course_teacher_id;
    }

    public void setCourse_teacher_id(String course_teacher_id) {
        this.course_teacher_id = course_teacher_id;
    }
}
