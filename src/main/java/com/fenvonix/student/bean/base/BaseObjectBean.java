package com.fenvonix.student.bean.base;

/**
 * A reply whose data is one object.
 */
public class BaseObjectBean<T> extends NoBodyBean {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
