package com.fenvonix.student.bean.course;

/**
 * Posted when a course of the space was changed; the lists reload.
 */
public class CourseChangeData {

    private final boolean change;

    public CourseChangeData(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
