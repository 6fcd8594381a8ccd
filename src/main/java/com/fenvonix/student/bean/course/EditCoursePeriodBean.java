/*
 * Carries one course schedule id as a string, with a getter, a setter and a toString that prints
 * it in quotes, such as EditCoursePeriodBean{course_schedule_id='7'}.
 */
package com.fenvonix.student.bean.course;

public class EditCoursePeriodBean {

    private String course_schedule_id;

    public String getCourse_schedule_id() {
        return course_schedule_id;
    }

    public void setCourse_schedule_id(String course_schedule_id) {
        this.course_schedule_id = course_schedule_id;
    }

    @Override
    public String toString() {
        return "EditCoursePeriodBean{" +
                "course_schedule_id='" + course_schedule_id + '\'' +
                '}';
    }
}
