package com.fenvonix.student.bean.eventbus;

/**
 * Posted with the course whose resources the lists show.
 */
public class SendCourseNameData {

    private final String course_name;

    public SendCourseNameData(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_name() {
        return course_name;
    }
}
