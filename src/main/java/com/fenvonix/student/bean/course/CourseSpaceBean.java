/*
 * Carries a course name and an integer course type through plain getters and setters, with no
 * validation; type is 0 until set.
 */
package com.fenvonix.student.bean.course;

public class CourseSpaceBean {

    /**
     * 课程名称
     */
    private String course_name;

    /**
     * 课程类型
     */
    private int type;

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
