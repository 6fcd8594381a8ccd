/*
 * Holds the teacher's claimed courses as the server lists them. The setters let screens change a
 * row after parsing.
 */
package com.fenvonix.student.bean.bookselect;

import java.util.List;

/**
 * The teacher's claimed courses that books may be chosen for (getMyAppointCourse): a course can be
 * picked only while is_allow_select is 1, else msg says why.
 */
public class TeacherAppointCourseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One claimed course with its name, faculty and the id that identifies it.
     */
    public static class ListBean {
        private String course_name;
        private String faculty_name;
        /**
         * Identifies the claimed course. Here it is an int, while SelectCourseBean keeps the same
         * name as a String.
         */
        private int course_teacher_id;
        /**
         * A value of 1 lets the course be picked. For any other value, msg carries the reason to
         * show.
         */
        private int is_allow_select;
        /**
         * Kept as the server sends it.
         */
        private int is_teacher_book;
        private String msg;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getFaculty_name() {
            return faculty_name;
        }

        public void setFaculty_name(String faculty_name) {
            this.faculty_name = faculty_name;
        }

        public int getCourse_teacher_id() {
            return course_teacher_id;
        }

        public void setCourse_teacher_id(int course_teacher_id) {
            this.course_teacher_id = course_teacher_id;
        }

        public int getIs_allow_select() {
            return is_allow_select;
        }

        public void setIs_allow_select(int is_allow_select) {
            this.is_allow_select = is_allow_select;
        }

        public int getIs_teacher_book() {
            return is_teacher_book;
        }

        public void setIs_teacher_book(int is_teacher_book) {
            this.is_teacher_book = is_teacher_book;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
