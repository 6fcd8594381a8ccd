/*
 * Semester choice for a bottom dialog: it implements IBottomData, and getPickerViewText returns
 * batch_name, so the picker label is that name and is null if the name was never set. Start, end
 * and select_day are kept as raw strings, not parsed dates.
 */
package com.fenvonix.student.bean.course;

import com.fenvonix.student.widget.dialog.IBottomData;

/**
 * 学期/课程周期选择实体
 */
public class SemesterBean implements IBottomData {

    private String batch_name;
    /**
     * is_select is an int flag that this class never interprets; it is 0 until set.
     */
    private int is_select;
    private String endtime;
    private int id;
    private String starttime;
    private String select_day;

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public int getIs_select() {
        return is_select;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getId() {
        return id;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getSelect_day() {
        return select_day;
    }

    public void setSelect_day(String select_day) {
        this.select_day = select_day;
    }

    /**
     * The dialog text comes only from batch_name; id and the dates do not appear in the label.
     */
    @Override
    public String getPickerViewText() {
        return getBatch_name();
    }
}
