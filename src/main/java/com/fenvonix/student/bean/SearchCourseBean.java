/*
 * Holds one page of course search results: a total count, the current page number and a list of
 * ListBean rows. Each row carries the course's identity and code, its faculty, major, class,
 * direction and teacher, an ownership type, a status, a selection flag and class counts. Fields
 * that the sample shows as null are typed Object so they can hold null. Numeric fields are
 * primitive ints, so a missing value reads as 0.
 */
package com.fenvonix.student.bean;

import java.util.List;

public class SearchCourseBean {

    /**
     * total is a separate count and is not derived from list.size(); the two need not agree.
     */
    private int total;
    private int current_page;
    /**
     * Null until set, so an unset list and an empty result are distinct and both need handling.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be built without an outer SearchCourseBean instance.
     */
    public static class ListBean {
        /**
         * 校验关系id，本身
         */
        private int id;
        /**
         * 预约表id
         */
        private int appoint_id;
        /**
         * course_name : 高等数学
         * course_code : S00002
         * type : 1
         * faculty_id : 1
         * faculty_name : 第二学科部
         * major_id : null
         * major_name : null
         * class_name : null
         * book_type : 1
         * status : 1
         * teacher_name : null
         * direction_name : null
         * direction_code : null
         * is_selected : 0
         * old_course_teacher_id : 1
         * class_count : 1
         * class_sum : 1
         */

        /**
         * 课程老师id
         */
        private int course_teacher_id;
        private String course_name;
        private String course_code;
        private int type;
        private int faculty_id;
        private String faculty_name;
        /**
         * Object rather than int so it can hold null; callers must check its runtime type before
         * treating it as a number.
         */
        private Object major_id;
        /**
         * 专业
         */
        private Object major_name;
        /**
         * 班级
         */
        private Object class_name;
        /**
         * 课程归属：1教研室，2引进校核
         */
        private int book_type;
        private int status;
        /**
         * teacher_name, direction_name and direction_code are also Object for the same reason and
         * need the same null guard; the teacher course row types teacher_name as a String instead.
         */
        private Object teacher_name;
        private Object direction_name;
        private Object direction_code;
        /**
         * An int here, while the teacher course row types its is_selected as a String, so the
         * values from the two beans are not directly comparable.
         */
        private int is_selected;
        /**
         * Stored beside course_teacher_id as an independent int; nothing here keeps the two ids in
         * sync.
         */
        private int old_course_teacher_id;
        /**
         * class_count and class_sum are separate ints with no enforced relation between them; in
         * the sample both are 1.
         */
        private int class_count;
        private int class_sum;

        public int getCourse_teacher_id() {
            return course_teacher_id;
        }

        public void setCourse_teacher_id(int course_teacher_id) {
            this.course_teacher_id = course_teacher_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAppoint_id() {
            return appoint_id;
        }

        public void setAppoint_id(int appoint_id) {
            this.appoint_id = appoint_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_code() {
            return course_code;
        }

        public void setCourse_code(String course_code) {
            this.course_code = course_code;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFaculty_id() {
            return faculty_id;
        }

        public void setFaculty_id(int faculty_id) {
            this.faculty_id = faculty_id;
        }

        public String getFaculty_name() {
            return faculty_name;
        }

        public void setFaculty_name(String faculty_name) {
            this.faculty_name = faculty_name;
        }

        public Object getMajor_id() {
            return major_id;
        }

        public void setMajor_id(Object major_id) {
            this.major_id = major_id;
        }

        public Object getMajor_name() {
            return major_name;
        }

        public void setMajor_name(Object major_name) {
            this.major_name = major_name;
        }

        public Object getClass_name() {
            return class_name;
        }

        public void setClass_name(Object class_name) {
            this.class_name = class_name;
        }

        public int getBook_type() {
            return book_type;
        }

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(Object teacher_name) {
            this.teacher_name = teacher_name;
        }

        public Object getDirection_name() {
            return direction_name;
        }

        public void setDirection_name(Object direction_name) {
            this.direction_name = direction_name;
        }

        public Object getDirection_code() {
            return direction_code;
        }

        public void setDirection_code(Object direction_code) {
            this.direction_code = direction_code;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

        public int getOld_course_teacher_id() {
            return old_course_teacher_id;
        }

        public void setOld_course_teacher_id(int old_course_teacher_id) {
            this.old_course_teacher_id = old_course_teacher_id;
        }

        public int getClass_count() {
            return class_count;
        }

        public void setClass_count(int class_count) {
            this.class_count = class_count;
        }

        public int getClass_sum() {
            return class_sum;
        }

        public void setClass_sum(int class_sum) {
            this.class_sum = class_sum;
        }
    }
}
