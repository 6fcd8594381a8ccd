/*
 * Describes one course time period as it is edited locally: week range text, time, place, teacher,
 * classes, selectable weeks and lesson span. The constructor fills weekArray with 25 unselected
 * week choices, while detail_week holds the chosen week numbers as integers. toCoursePeriod copies
 * these values into a CoursePeriodData, turning the id string into an int, the week list into
 * comma-separated text and the class list into ClassEntity items, and it always sets switch_week
 * to 1.
 */
package com.fenvonix.student.bean.course;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseTimeFrameData {

    /**
     * 课程周期id
     */
    private String periodId;

    /**
     * 第多少到第多少周
     */
    private String startAndEndWeek = "";

    /**
     * 课程上课时间
     */
    private String courseTime = "";

    /**
     * 课程上课地点
     */
    private String courseLocation = "";

    /**
     * 课程上课老师
     */
    private String courseTeacher = "";

    /**
     * 课程周期班级
     */
    private List<ClassForClassData> classDataList;

    /**
     * 课程周期有效周选择列表
     */
    private List<SelectWeekData> weekArray = new ArrayList<>();

    /**
     * 周数
     */
    private List<Integer> detail_week = new ArrayList<>();

    /**
     * 课程有效周
     */
    private int weeks = 0;

    /**
     * 第n节
     */
    private int lesson = 0;

    /**
     * 到第N节
     */
    private int end_lesson = 0;


    /**
     * Builds the week choices "1" to "25" as strings, all unselected because SelectWeekData starts
     * with isSelect false; replacing the list through setWeekArray discards them.
     */
    public CourseTimeFrameData() {
        //构造方法 1-25周，选择数据初始化
        for (int i = 1; i <= 25; i++) {
            weekArray.add(new SelectWeekData(String.valueOf(i)));
        }
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getStartAndEndWeek() {
        return startAndEndWeek;
    }

    public void setStartAndEndWeek(String startAndEndWeek) {
        this.startAndEndWeek = startAndEndWeek;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCourseLocation() {
        return courseLocation;
    }

    public void setCourseLocation(String courseLocation) {
        this.courseLocation = courseLocation;
    }

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
    }

    public List<ClassForClassData> getClassDataList() {
        return classDataList;
    }

    public void setClassDataList(List<ClassForClassData> classDataList) {
        this.classDataList = classDataList;
    }

    public List<SelectWeekData> getWeekArray() {
        return weekArray;
    }

    public void setWeekArray(List<SelectWeekData> weekArray) {
        this.weekArray = weekArray;
    }

    public List<Integer> getDetail_week() {
        return detail_week;
    }

    public void setDetail_week(List<Integer> detail_week) {
        this.detail_week = detail_week;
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

    // 将CourseTimeFrameData实体类转换成CoursePeriodData
    public CoursePeriodData toCoursePeriod() {
        // The week list is converted through List.toString: [2, 3, 4] prints as "[2, 3, 4]",
        // removing the brackets gives "2, 3, 4", and replacing ", " gives "2,3,4"; an empty list
        // becomes "".
        CoursePeriodData coursePeriodData = new CoursePeriodData();

        // course_schedule_id is set only when periodId is non-empty, so a new period with no id
        // leaves that field unset on the result.
        if (!TextUtils.isEmpty(getPeriodId())) {
            // Integer.parseInt throws NumberFormatException when periodId is not an integer
            // string, for example "12a".
            coursePeriodData.setCourse_schedule_id(Integer.parseInt(getPeriodId()));
        }

        // detail_week : 2,3,4,5,6,7,8,9
        coursePeriodData.setDetail_week(
                getDetail_week().toString().replaceAll("[\\[\\]]", "")
                        .replaceAll(", ", ",")
        );

        coursePeriodData.setWeeks(getWeeks());
        coursePeriodData.setLesson(getLesson());
        coursePeriodData.setEnd_lesson(getEnd_lesson());
        // Teacher and location start as "", so unset values are passed on as empty strings rather
        // than null.
        coursePeriodData.setTeacher_name(getCourseTeacher());
        coursePeriodData.setAddress(getCourseLocation());

        // The classes are rebuilt as new ClassEntity objects that copy only the id and the name,
        // so later edits to the result do not touch classDataList.
        List<CoursePeriodData.ClassEntity> classes = new ArrayList<>();

        // classDataList has no initial value, so setClassDataList must be called before
        // toCoursePeriod; otherwise the loop throws NullPointerException.
        for (ClassForClassData data : getClassDataList()) {
            CoursePeriodData.ClassEntity bean = new CoursePeriodData.ClassEntity();
            bean.setClass_id(data.getClass_id());
            bean.setClass_name(data.getClass_name());
            classes.add(bean);
        }

        coursePeriodData.setClasses(classes);

        // switch_week : 1
        coursePeriodData.setSwitch_week(1);

        return coursePeriodData;
    }

    /**
     * Pairs a class name with a class id; compareTo looks only at the id.
     */
    public static class ClassForClassData implements Comparable<ClassForClassData> {

        private String class_name;
        private int class_id;

        public ClassForClassData(String class_name, int class_id) {
            this.class_name = class_name;
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        @Override
        public String toString() {
            return "ClassForClassData{" +
                    "class_name='" + class_name + '\'' +
                    ", class_id=" + class_id +
                    '}';
        }

        @Override
        public int compareTo(ClassForClassData o) {
            // Returns 0 for a matching class_id and 1 otherwise, and never a negative value, so it
            // works as an id-match test: ids 3 and 3 give 0, while 3 and 5 give 1 whichever side
            // is this.
            int flag = 1; // 1表示不存在；0表示存在，默认不存在
            if (this.class_id == o.getClass_id()) {
                flag = 0;
            }

            return flag;
        }
    }
}
