/*
 * Holds a course list shared by the teacher and student views, with two top-level int flags and a
 * list of ListBean rows. Each row carries the course's identity, code and name, type, ownership
 * and status, faculty and teacher, class counts, direction and selection. It also holds several
 * state codes for application, source, appointment, viewing and checking. Every code is a plain
 * int or String with no enum or validation, so the meaning of each value lives only in the field
 * comments and in the callers. Numeric codes left unset read as 0.
 */
package com.fenvonix.student.bean;

import java.util.List;

/**
 * 功能描述：老师和学生的课程
 */
public class TeacherCourseBean {

    /**
     * is_reject : 0
     * is_teacher_course : 1
     */

    private int is_reject;
    /**
     * 0 否 1 是
     */
    private int is_teacher_course;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public int getIs_reject() {
        return is_reject;
    }

    public void setIs_reject(int is_reject) {
        this.is_reject = is_reject;
    }

    public int getIs_teacher_course() {
        return is_teacher_course;
    }

    public void setIs_teacher_course(int is_teacher_course) {
        this.is_teacher_course = is_teacher_course;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be built without an outer TeacherCourseBean.
     */
    public static class ListBean {
        /**
         *  "course_id": 1,
         "course_teacher_id": 4,
         "course_name": "马克思主义基本原理",
         "course_code": "S00001",
         "type": 1,
         "book_type": 1,
         "status": 1,
         "faculty_name": "第二学科部",
         "teacher_name": null,
         "class_count": 2,
         "direction_name": "方向名称",
         "direction_code": "S5451",
         "is_selected": "1",
         "check_status": 0 老师端校验状态 2待确认 0未确认 1已确认
         "order_status": 0, 是否被预约 0 否 1 是"
         */
        private String course_code;
        private int course_id;
        private int course_teacher_id;
        private String course_name;
        private int type;
        private int book_type;
        private int status;
        private String faculty_name;
        /**
         * A String here, while the search row types the same field as Object; the sample shows it
         * can still be null.
         */
        private String teacher_name;
        private int class_count;
        /**
         * Object so it can hold null; check the runtime type before casting to String.
         */
        private Object direction_name;
        private Object direction_code;
        /**
         * A String, as in the sample value "1", so compare with equals("1") rather than ==, and
         * handle a null value before comparing.
         */
        private String is_selected;
        //0 未预约 1已预约 2预约中 3预约失败
        private int apply_status;
        //'from_type' => 1, // 1 课程 2  教材
        private int from_type;

        /**
         "appoint_type": 0,  0公共资源  1开课申请  2专属课件 3二维码的专属课件
         */
        private int appoint_type;

        /**
         * 老师端来源  'order_status' => 0, // 是否被预约 0 否 1 是
         */
        private int order_status;

        // "view_status": 0, // 查看状态 0  不可看 1 可看
        // "view_status_name": "不可看",
        // "select_sum": 1, // 已选数量
        private int view_status;
        /**
         * Not derived from view_status, so setting one does not update the other; the caller must
         * keep the code and its label in step.
         */
        private String view_status_name;
        /**
         * Stored as given; nothing here relates select_sum to class_count or class_sum.
         */
        private int select_sum;

        /** 1 是 0 否 */
        private int check_status;

        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public int getCourse_teacher_id() {
            return course_teacher_id;
        }

        public void setCourse_teacher_id(int course_teacher_id) {
            this.course_teacher_id = course_teacher_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public int getAppoint_type() {
            return appoint_type;
        }

        public void setAppoint_type(int appoint_type) {
            this.appoint_type = appoint_type;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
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

        public String getFaculty_name() {
            return faculty_name;
        }

        public void setFaculty_name(String faculty_name) {
            this.faculty_name = faculty_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getClass_count() {
            return class_count;
        }

        public void setClass_count(int class_count) {
            this.class_count = class_count;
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

        public String getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }

        public int getClass_sum() {
            return class_sum;
        }

        public void setClass_sum(int class_sum) {
            this.class_sum = class_sum;
        }

        /**
         * Declared among the methods rather than with the other fields; its position has no effect
         * on behaviour, and it defaults to 0.
         */
        private int class_sum;

        public int getView_status() {
            return view_status;
        }

        public void setView_status(int view_status) {
            this.view_status = view_status;
        }

        public int getSelect_sum() {
            return select_sum;
        }

        public void setSelect_sum(int select_sum) {
            this.select_sum = select_sum;
        }

        public String getView_status_name() {
            return view_status_name;
        }

        public void setView_status_name(String view_status_name) {
            this.view_status_name = view_status_name;
        }
    }
}
