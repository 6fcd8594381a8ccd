/*
 * Holds one page of majors as id and gb_major_name pairs with a total_page count, mirroring
 * SelectFacultyBean's shape. Unassigned fields read as null or 0.
 */
package com.fenvonix.student.bean.personal;

import java.util.List;

/**
 * A page of majors (national major catalogue names).
 */
public class SelectMajorBean {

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
        private String gb_major_name;

        public int getId() {
            return id;
        }

        public String getGb_major_name() {
            return gb_major_name;
        }
    }
}
