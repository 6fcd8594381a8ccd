/*
 * One row of today's list. courseType is fixed at construction, and the row carries a common
 * course entry, a live course entry, or both, through separate setters. Nothing here ties
 * courseType to which entry is set, so an entry that was never set is null, and commonCourseType
 * holds an extra ordinary-course type for combined rows.
 */
package com.fenvonix.student.bean.course;

public class TodayCourseData {

    /**
     * 课程类型
     */
    private int courseType;

    /**
     * 普通课程数据
     */
    private TodayCourseBean.Course_listEntity commonCourseData;

    /**
     * 直播课程数据
     */
    private TodayCourseBean.Broad_live_listEntity liveCourseData;

    /**
     * 组合课程普通课程类型
     */
    private int commonCourseType;

    /**
     * The only constructor takes courseType, so every row has a type, while both entries and
     * commonCourseType keep their defaults until they are set.
     */
    public TodayCourseData(int courseType) {
        this.courseType = courseType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public TodayCourseBean.Course_listEntity getCommonCourseData() {
        return commonCourseData;
    }

    public void setCommonCourseData(TodayCourseBean.Course_listEntity commonCourseData) {
        this.commonCourseData = commonCourseData;
    }

    public TodayCourseBean.Broad_live_listEntity getLiveCourseData() {
        return liveCourseData;
    }

    public void setLiveCourseData(TodayCourseBean.Broad_live_listEntity liveCourseData) {
        this.liveCourseData = liveCourseData;
    }

    public int getCommonCourseType() {
        return commonCourseType;
    }

    /**
     * commonCourseType is 0 unless set, and it is independent of courseType.
     */
    public void setCommonCourseType(int commonCourseType) {
        this.commonCourseType = commonCourseType;
    }
}
