package com.fenvonix.student.bean.personal;

import java.util.List;

/**
 * A page of schools to choose from when certifying; status 2 is a school whose teachers must
 * upload a photo of their certificate.
 */
public class SelectSchoolBean {

    private ListEntity list;

    public ListEntity getList() {
        return list;
    }

    public static class ListEntity {
        private int last_page;
        private List<DataEntity> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private int school_id;
            private String school_name;
            private int status;

            public int getSchool_id() {
                return school_id;
            }

            public String getSchool_name() {
                return school_name;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
