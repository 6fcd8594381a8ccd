/*
 * Carries a single int apply id and exposes it only through one getter and setter pair.
 */
package com.fenvonix.student.bean;

/**
 * 功能描述：申请资源
 */
public class ApplyResourceBean {

    private int apply_id;

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

}
