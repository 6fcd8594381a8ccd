/*
 * Wraps a list of class items as an event payload; the no-argument constructor leaves list null
 * until setList is called.
 */
package com.fenvonix.student.bean.eventbus;

import com.drarero.model.TextBookSelectClassItemBean;

import java.util.List;

/**
 * 选择班级的回调
 */

public class SelectClassData {

    private List<TextBookSelectClassItemBean> list;

    public SelectClassData() {}

    public SelectClassData(List<TextBookSelectClassItemBean> list) {
        this.list = list;
    }

    /**
     * Returns the held list itself, so callers share it with this object.
     */
    public List<TextBookSelectClassItemBean> getList() {
        return list;
    }

    public void setList(List<TextBookSelectClassItemBean> list) {
        this.list = list;
    }
}
