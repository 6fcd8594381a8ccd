/*
 * Holds a class name with its faculty and major names as three String fields with plain getters
 * and setters; nothing is checked, and unset fields read as null.
 */
package com.fenvonix.student.bean.course;

public class CourseClassBean {

    private String class_name;
    private String faculty_name;
    private String major_name;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

}
