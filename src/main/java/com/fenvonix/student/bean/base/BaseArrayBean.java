package com.fenvonix.student.bean.base;

import java.util.List;

/**
 * A reply whose data is a list.
 */
public class BaseArrayBean<T> extends NoBodyBean {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
