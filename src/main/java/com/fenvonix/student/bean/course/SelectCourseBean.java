/*
 * Holds one page of the school's course search results. Comparing current_page with last_page
 * shows whether a next page can be loaded. Each row has a course's name, code, faculty, teacher
 * and class count.
 */
package com.fenvonix.student.bean.course;

import java.util.List;

/**
 * One page of the school's courses (teacher/v1.course/getSearchCourseList): the rows, the current
 * page and the last page.
 */
public class SelectCourseBean {

    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String here, while TeacherAppointCourseBean holds this id as an int.
         */
        private String course_teacher_id;
        private String course_name;
        private String course_code;
        private String faculty_name;
        /**
         * How many classes the course has.
         */
        private int class_count;
        private String teacher_name;

        public String getCourse_teacher_id() {
            return course_teacher_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_code() {
            return course_code;
        }

        public String getFaculty_name() {
            return faculty_name;
        }

        public int getClass_count() {
            return class_count;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
