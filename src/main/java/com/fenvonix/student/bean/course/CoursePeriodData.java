/*
 * Describes one timetable slot with its schedule id, teacher, address, weekday, lesson range, week
 * list and attached classes, all as plain fields with getters and setters. It holds the same slot
 * fields as CourseDetailsBean.PeriodBean minus course_name and class_ids, but has no conversion
 * method, so detail_week stays an unparsed String and no labels are derived from it.
 */
package com.fenvonix.student.bean.course;

import java.util.List;

public class CoursePeriodData {

    private int course_schedule_id;
    private String teacher_name;
    private int switch_week;
    /**
     * Weekday and lesson numbers are stored with no range check, and an unset value reads as 0.
     */
    private int weeks;
    private String address;
    private int lesson;
    private int end_lesson;
    /**
     * Kept in raw form; nothing here splits it into week numbers.
     */
    private String detail_week;
    /**
     * Stored and returned as the same reference; null until set.
     */
    private List<ClassEntity> classes;

    public int getCourse_schedule_id() {
        return course_schedule_id;
    }

    public void setCourse_schedule_id(int course_schedule_id) {
        this.course_schedule_id = course_schedule_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getSwitch_week() {
        return switch_week;
    }

    public void setSwitch_week(int switch_week) {
        this.switch_week = switch_week;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLesson() {
        return lesson;
    }

    public void setLesson(int lesson) {
        this.lesson = lesson;
    }

    public int getEnd_lesson() {
        return end_lesson;
    }

    public void setEnd_lesson(int end_lesson) {
        this.end_lesson = end_lesson;
    }

    public String getDetail_week() {
        return detail_week;
    }

    public void setDetail_week(String detail_week) {
        this.detail_week = detail_week;
    }

    public List<ClassEntity> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassEntity> classes) {
        this.classes = classes;
    }

    @Override
    public String toString() {
        // classes is concatenated directly, so it prints "null" when classes is null, like the
        // other fields.
        return "CoursePeriodData{" +
                "course_schedule_id=" + course_schedule_id +
                ", teacher_name='" + teacher_name + '\'' +
                ", switch_week=" + switch_week +
                ", weeks=" + weeks +
                ", address='" + address + '\'' +
                ", lesson=" + lesson +
                ", end_lesson=" + end_lesson +
                ", detail_week='" + detail_week + '\'' +
                ", classes=" + classes +
                '}';
    }

    /**
     * One attached class with only its id and name, without the student_num that
     * PeriodBean.Classes carries.
     */
    public static class ClassEntity {

        private int class_id;
        private String class_name;

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        /**
         * class_name is printed inside quotes, so a null name shows as 'null'.
         */
        @Override
        public String toString() {
            return "ClassEntity{" +
                    "class_id=" + class_id +
                    ", class_name='" + class_name + '\'' +
                    '}';
        }
    }
}
