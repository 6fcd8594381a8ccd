package com.fenvonix.student.bean.base;

/**
 * A reply whose data has no fixed type (read as Gson gives it).
 */
public class BaseObjectBodyBean extends NoBodyBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
