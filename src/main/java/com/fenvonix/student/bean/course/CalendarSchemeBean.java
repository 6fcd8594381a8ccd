package com.fenvonix.student.bean.course;

import java.util.List;

/**
 * The dates of the batch that have courses, marked on the course-space calendar.
 */
public class CalendarSchemeBean {

    private List<String> date_list;

    public List<String> getDate_list() {
        return date_list;
    }
}
