/*
 * Today's schedule data: the current week number, a list of ordinary course entries and a list of
 * live broadcasts, each given as a nested entity. Neither list has a default value, so both are
 * null until their setters run. TodayCourseData wraps one entry of either kind for display.
 */
package com.fenvonix.student.bean.course;

import java.util.List;

public class TodayCourseBean {

    /**
     * current_week is an int and reads 0 when it was never set.
     */
    private int current_week;
    private List<Course_listEntity> course_list;
    private List<Broad_live_listEntity> broad_live_list;

    public int getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(int current_week) {
        this.current_week = current_week;
    }

    public void setCourse_list(List<Course_listEntity> course_list) {
        this.course_list = course_list;
    }

    public void setBroad_live_list(List<Broad_live_listEntity> broad_live_list) {
        this.broad_live_list = broad_live_list;
    }

    public List<Course_listEntity> getCourse_list() {
        return course_list;
    }

    public List<Broad_live_listEntity> getBroad_live_list() {
        return broad_live_list;
    }

    /**
     * Has the same fields as MyCoursesBean.Course_listEntity but no local type and no getItemType,
     * so it carries no row layout choice of its own.
     */
    public static class Course_listEntity {

        /**
         * course_schedule_id is kept as a String, as in EditCoursePeriodBean, and is never parsed
         * here.
         */
        private String course_schedule_id;
        private String teacher_name;
        private String address;
        private int weeks;
        private String course_name;
        /**
         * lesson_time is text kept apart from the lesson and end_lesson ints, and nothing here
         * checks that the two agree.
         */
        private String lesson_time;
        private int lesson;
        private int end_lesson;
        private int init_type;
        /**
         * detail_week is kept as a single string and is not split into week numbers here.
         */
        private String detail_week;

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
    }

    /**
     * Has the same fields as SemesterLiveCourseBean except start_date and end_date.
     */
    public static class Broad_live_listEntity {

        private String cover;
        private String brief;
        /**
         * channel_secret is stored and returned exactly as received, next to channel_id.
         */
        private String channel_secret;
        private int broad_live_id;
        private String link_url;
        private String title;
        private String channel_id;
        /**
         * live_status is an int whose values this class never interprets; it is 0 when unset.
         */
        private int live_status;

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setChannel_secret(String channel_secret) {
            this.channel_secret = channel_secret;
        }

        public void setBroad_live_id(int broad_live_id) {
            this.broad_live_id = broad_live_id;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public String getCover() {
            return cover;
        }

        public String getBrief() {
            return brief;
        }

        public String getChannel_secret() {
            return channel_secret;
        }

        public int getBroad_live_id() {
            return broad_live_id;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public int getLive_status() {
            return live_status;
        }
    }
}
