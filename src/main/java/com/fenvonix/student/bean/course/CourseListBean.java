package com.fenvonix.student.bean.course;

/**
 * One row of the course list: its type (1 for a course of the academic office, else one the
 * teacher built) and its name.
 */
public class CourseListBean {

    private int course_type;
    private String course_name;

    public CourseListBean(int course_type, String course_name) {
        this.course_type = course_type;
        this.course_name = course_name;
    }

    public int getCourseType() {
        return course_type;
    }

    public String getCourseName() {
        return course_name;
    }
}
