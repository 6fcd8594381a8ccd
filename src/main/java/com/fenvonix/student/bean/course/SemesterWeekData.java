/*
 * A week option for a wheel picker: it implements IPickerViewData, and getPickerViewText returns
 * weekName, so the picker shows the name while weekNo carries the number.
 */
package com.fenvonix.student.bean.course;

import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;

/**
 * 学期选择时，上课周数据
 */
public class SemesterWeekData implements IPickerViewData {

    /**
     * 周名
     */
    private String weekName;

    /**
     * 周号：多少周
     */
    private int weekNo;

    /**
     * The empty constructor leaves weekName null and weekNo 0 until the setters run, so the picker
     * label is null for such an entry.
     */
    public SemesterWeekData() {
    }

    public SemesterWeekData(String weekName, int weekNo) {
        this.weekName = weekName;
        this.weekNo = weekNo;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public int getWeekNo() {
        return weekNo;
    }

    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }

    @Override
    public String getPickerViewText() {
        return getWeekName();
    }
}
