/*
 * Holds one page of faculties as id and name pairs, plus total_page as an int count of pages.
 * Unassigned fields read as null or 0, so an absent data list is null rather than empty.
 */
package com.fenvonix.student.bean.personal;

import java.util.List;

/**
 * A page of a school's faculties.
 */
public class SelectFacultyBean {

    private int total_page;
    private List<DataEntity> data;

    public int getTotal_page() {
        return total_page;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int id;
        private String faculty_name;

        public int getId() {
            return id;
        }

        public String getFaculty_name() {
            return faculty_name;
        }
    }
}
