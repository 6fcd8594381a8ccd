/*
 * Wraps a list of ListEntity rows, each carrying one class's name, faculty name, ids and two
 * counts. The outer bean only stores and returns the list reference.
 */
package com.fenvonix.student.bean.bookselect;

import java.util.List;

public class ManagerClassBean {

    /**
     * Stays null until setList is called. getList hands back this same List object, so changes
     * made through it show up in the bean.
     */
    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Static nested, so rows can be built without an outer ManagerClassBean. Int fields read 0 and
     * String fields read null until set.
     */
    public static class ListEntity {
        private String class_name;
        /**
         * class_sum and class_count are separate ints, and nothing here relates one to the other.
         */
        private int class_sum;
        private int class_id;
        private int course_class_id;
        private String faculty_name;
        private int class_count;

        public void setFaculty_name(String faculty_name) {
            this.faculty_name = faculty_name;
        }

        public void setCourse_class_id(int course_class_id) {
            this.course_class_id = course_class_id;
        }

        public void setClass_sum(int class_sum) {
            this.class_sum = class_sum;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_count(int class_count) {
            this.class_count = class_count;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getFaculty_name() {
            return faculty_name;
        }

        public int getCourse_class_id() {
            return course_class_id;
        }

        public int getClass_sum() {
            return class_sum;
        }

        public int getClass_id() {
            return class_id;
        }

        public int getClass_count() {
            return class_count;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
