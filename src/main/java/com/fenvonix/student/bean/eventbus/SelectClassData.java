package com.fenvonix.student.bean.eventbus;

import com.fenvonix.student.bean.bookselect.CourseSearchClassBean;

import java.util.List;

/**
 * 选择班级的回调
 */

public class SelectClassData {

    private List<CourseSearchClassBean> list;

    /**
     * This constructor leaves list null until setList is called.
     */
    public SelectClassData() {}

    public SelectClassData(List<CourseSearchClassBean> list) {
        // Stores the caller's list reference itself, so later changes to that list show here too.
        this.list = list;
    }

    public List<CourseSearchClassBean> getList() {
        return list;
    }

    public void setList(List<CourseSearchClassBean> list) {
        this.list = list;
    }
}
