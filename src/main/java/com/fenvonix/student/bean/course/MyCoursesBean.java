/*
 * Holds a user's course list together with a live course count and an online course count, with
 * one Course_listEntity per course. Each entry implements MultiItemEntity from the list adapter
 * library, and getItemType returns the local type field, so the type given to an entry also
 * decides which row layout a multi-type list uses for it. type starts at 1, so entries that are
 * never given another type all share item type 1.
 */
package com.fenvonix.student.bean.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyCoursesBean {

    /**
     * Both counters are independent of course_list; nothing here ties either one to the size of
     * the list.
     */
    private int user_live_count;
    private int user_onlinecourse_count;
    private List<Course_listEntity> course_list;

    public void setUser_live_count(int user_live_count) {
        this.user_live_count = user_live_count;
    }

    public void setCourse_list(List<Course_listEntity> course_list) {
        this.course_list = course_list;
    }

    public int getUser_live_count() {
        return user_live_count;
    }

    public int getUser_onlinecourse_count() {
        return user_onlinecourse_count;
    }

    public void setUser_onlinecourse_count(int user_onlinecourse_count) {
        this.user_onlinecourse_count = user_onlinecourse_count;
    }

    public List<Course_listEntity> getCourse_list() {
        return course_list;
    }

    /**
     * Has the same server fields as TodayCourseBean.Course_listEntity, plus the local type that
     * feeds the list adapter.
     */
    public static class Course_listEntity implements MultiItemEntity {

        private String course_schedule_id;
        private String teacher_name;
        private String address;
        private int weeks;
        private String course_name;
        private String lesson_time;
        private int lesson;
        private int end_lesson;
        /**
         * init_type and type are separate; the class never copies one into the other, so setting
         * init_type does not change the row layout.
         */
        private int init_type;
        private String detail_week;

        private int type = 1;  // 本地使用的课程类型，同时作为列表条目类型


        public void setCourse_schedule_id(String course_schedule_id) {
            this.course_schedule_id = course_schedule_id;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setWeeks(int weeks) {
            this.weeks = weeks;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setLesson_time(String lesson_time) {
            this.lesson_time = lesson_time;
        }

        public void setLesson(int lesson) {
            this.lesson = lesson;
        }

        public void setEnd_lesson(int end_lesson) {
            this.end_lesson = end_lesson;
        }

        public void setInit_type(int init_type) {
            this.init_type = init_type;
        }

        public void setDetail_week(String detail_week) {
            this.detail_week = detail_week;
        }

        public String getCourse_schedule_id() {
            return course_schedule_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getAddress() {
            return address;
        }

        public int getWeeks() {
            return weeks;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getLesson_time() {
            return lesson_time;
        }

        public int getLesson() {
            return lesson;
        }

        public int getEnd_lesson() {
            return end_lesson;
        }

        public int getInit_type() {
            return init_type;
        }

        public String getDetail_week() {
            return detail_week;
        }

        public int getType() {
            return type;
        }

        /**
         * The value set here is what getItemType reports to the adapter, so it must be a type the
         * adapter knows how to display.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns type unchanged, so the item type always equals getType.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

}
