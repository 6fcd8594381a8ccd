/*
 * Carries one course's schedule for a semester: a name, semester, batch id and a list of
 * PeriodBean entries, each describing one timetable slot with its teacher, address, weekday,
 * lesson range, week list and classes. PeriodBean.toCourseTimeFrame turns one slot into a
 * CourseTimeFrameData. It copies the teacher, address and classes, parses the comma-separated week
 * list into week numbers that it marks in the result's week array, and builds a readable time
 * label from the weekday and lesson range through three private label lookups.
 */
package com.fenvonix.student.bean.course;

import android.text.TextUtils;

import com.fenvonix.student.util.WeekUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsBean {

    private String course_semester;
    private String course_name;
    private int batch_id;
    /**
     * Stored and returned as the same reference with no copy in either accessor; null until set.
     */
    private List<PeriodBean> period;

    public String getCourse_semester() {
        return course_semester;
    }

    public void setCourse_semester(String course_semester) {
        this.course_semester = course_semester;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(int batch_id) {
        this.batch_id = batch_id;
    }

    public List<PeriodBean> getPeriod() {
        return period;
    }

    public void setPeriod(List<PeriodBean> period) {
        this.period = period;
    }

    @Override
    public String toString() {
        return "CourseDetailsBean{" +
                "course_semester='" + course_semester + '\'' +
                ", course_name='" + course_name + '\'' +
                ", batch_id=" + batch_id +
                ", period=" + period +
                '}';
    }

    /**
     * One timetable slot. Its course_name, switch_week and class_ids are kept and printed, but
     * toCourseTimeFrame does not read them.
     */
    public static class PeriodBean {

        private int course_schedule_id;
        private String course_name;
        private String teacher_name;
        /**
         * Comma-separated week numbers counted from 1, or "0" for no weeks; toCourseTimeFrame
         * depends on this form.
         */
        private String detail_week;
        private int switch_week;
        /**
         * Weekday number read by getWeekName: 1 to 6 map to their own label, and any other value
         * gets the seventh-day label.
         */
        private int weeks;
        private int lesson;
        private int end_lesson;
        private String address;
        private String class_ids;
        private List<Classes> classes;

        public int getCourse_schedule_id() {
            return course_schedule_id;
        }

        public void setCourse_schedule_id(int course_schedule_id) {
            this.course_schedule_id = course_schedule_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getDetail_week() {
            return detail_week;
        }

        public void setDetail_week(String detail_week) {
            this.detail_week = detail_week;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getClass_ids() {
            return class_ids;
        }

        public void setClass_ids(String class_ids) {
            this.class_ids = class_ids;
        }

        public List<Classes> getClasses() {
            return classes;
        }

        public void setClasses(List<Classes> classes) {
            this.classes = classes;
        }

        /**
         * Builds a fresh CourseTimeFrameData from this slot without changing this bean. Values
         * skipped because their source is missing keep whatever default CourseTimeFrameData gives
         * them.
         */
        public CourseTimeFrameData toCourseTimeFrame(){
            CourseTimeFrameData data=new CourseTimeFrameData();
            // A schedule id of 0 or below is treated as absent, so no period id is set.
            if (getCourse_schedule_id()>0)data.setPeriodId(String.valueOf(getCourse_schedule_id()));
            data.setCourseTeacher(getTeacher_name());
            data.setCourseLocation(getAddress());

            // A null classes list still yields an empty list on the result. Each entry keeps only
            // its name and id, and student_num is dropped.
            List<CourseTimeFrameData.ClassForClassData> lis=new ArrayList<>();
            if (getClasses()!=null){
                for (Classes v:getClasses()) {
                    lis.add(new CourseTimeFrameData.ClassForClassData(v.getClass_name(),v.getClass_id()));
                }
            }
            data.setClassDataList(lis);
            // Collects the parsed week numbers in string order, and duplicates are kept as given.
            List<Integer> li=new ArrayList<>();
            // When detail_week is null or empty the week array is neither read nor set, and the
            // result still gets an empty week list.
            if (!TextUtils.isEmpty(getDetail_week())) {
                List<SelectWeekData> field = data.getWeekArray();
                // "0" means no weeks, so the array is passed back with nothing newly marked.
                if (!getDetail_week().equals("0")) {
                    // Split on bare commas, so each piece must be a plain integer:
                    // Integer.parseInt throws on a piece like " 3" or on the empty piece from
                    // "1,,2". Week v marks element v - 1, so "1,3" marks elements 0 and 2, and
                    // every week must fall inside the list getWeekArray returns.
                    String[] weekArray = getDetail_week().split(",");
                    for (String v : weekArray) {
                        li.add(Integer.parseInt(v));
                        field.get(Integer.parseInt(v) - 1).setSelect(true);
                    }
                }
                data.setWeekArray(field);
            }
            data.setDetail_week(li);
            // The week label is built from the parsed list, so it comes from an empty list when
            // detail_week is empty or "0".
            data.setStartAndEndWeek(WeekUtils.getWeekString(li));
            // The time label needs weekday, start lesson and end lesson all above zero. Otherwise
            // the label is an empty string and none of the three is copied. For example weeks = 3,
            // lesson = 1, end_lesson = 2 gives "周三" + "第1节到" + "第2节", that is "周三第1节到第2节".
            if (getWeeks()>0&&getLesson()>0&&getEnd_lesson()>0) {
                data.setLesson(getLesson());
                data.setEnd_lesson(getEnd_lesson());
                data.setWeeks(getWeeks());
                data.setCourseTime(getWeekName(getWeeks()) + getStartLesson(getLesson()) + getEndLesson(getEnd_lesson()));
            }else data.setCourseTime("");
            return data;
        }
        @Override
        public String toString() {
            return "PeriodBean{" +
                    "course_schedule_id=" + course_schedule_id +
                    ", course_name='" + course_name + '\'' +
                    ", teacher_name='" + teacher_name + '\'' +
                    ", detail_week='" + detail_week + '\'' +
                    ", switch_week=" + switch_week +
                    ", weeks=" + weeks +
                    ", lesson=" + lesson +
                    ", end_lesson=" + end_lesson +
                    ", address='" + address + '\'' +
                    ", class_ids='" + class_ids + '\'' +
                    ", classes=" + classes +
                    '}';
        }

        /**
         * End label of the lesson range: 1 to 11 map to their own number, and any other value, 12
         * or higher included, gives the label for 12. It is only called with values above 0.
         */
        private String getEndLesson(int lesson) {
            switch (lesson){
                case 1:
                    return "第1节";
                case 2:
                    return "第2节";
                case 3:
                    return "第3节";
                case 4:
                    return "第4节";
                case 5:
                    return "第5节";
                case 6:
                    return "第6节";
                case 7:
                    return "第7节";
                case 8:
                    return "第8节";
                case 9:
                    return "第9节";
                case 10:
                    return "第10节";
                case 11:
                    return "第11节";
                default:
                    return "第12节";
            }
        }

        /**
         * Same mapping as getEndLesson with a joining suffix, so the start label reads straight
         * into the end label.
         */
        private String getStartLesson(int lesson) {
            switch (lesson){
                case 1:
                    return "第1节到";
                case 2:
                    return "第2节到";
                case 3:
                    return "第3节到";
                case 4:
                    return "第4节到";
                case 5:
                    return "第5节到";
                case 6:
                    return "第6节到";
                case 7:
                    return "第7节到";
                case 8:
                    return "第8节到";
                case 9:
                    return "第9节到";
                case 10:
                    return "第10节到";
                case 11:
                    return "第11节到";
                default:
                    return "第12节到";
            }
        }

        private String getWeekName(int weeks) {
            switch (weeks){
                case 1:
                    return "周一";
                case 2:
                    return "周二";
                case 3:
                    return "周三";
                case 4:
                    return "周四";
                case 5:
                    return "周五";
                case 6:
                    return "周六";
                default:
                    return "周七";
            }
        }

        /**
         * One class attached to a slot; student_num is kept here but not carried into
         * CourseTimeFrameData.
         */
        public static class Classes {

            private int class_id;
            private String class_name;
            private int student_num;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public int getStudent_num() {
                return student_num;
            }

            public void setStudent_num(int student_num) {
                this.student_num = student_num;
            }

            @Override
            public String toString() {
                return "Classes{" +
                        "class_id=" + class_id +
                        ", class_name='" + class_name + '\'' +
                        ", student_num=" + student_num +
                        '}';
            }
        }
    }
}
