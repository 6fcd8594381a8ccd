/*
 * One selectable week: weekNo as text, such as "3", and a selection flag that starts false and
 * changes only through setSelect; CourseTimeFrameData creates 25 of these for its weekArray.
 */
package com.fenvonix.student.bean.course;

public class SelectWeekData {

    /**
     * 第N周
     */
    private String weekNo;

    /**
     * 该周是否被选
     */
    private boolean isSelect = false;

    public SelectWeekData(String weekNo) {
        this.weekNo = weekNo;
    }

    public String getWeekNo() {
        return weekNo;
    }

    public void setWeekNo(String weekNo) {
        this.weekNo = weekNo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
