/*
 * Carries two int status values, is_like and rp_status, each reading 0 until set and stored
 * without range checks.
 */
package com.fenvonix.student.bean.quickbook;

/**
 * 点赞状态
 */


public class FlashLikeBean {

    private int is_like;

    private int rp_status;

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getRp_status() {
        return rp_status;
    }

    public void setRp_status(int rp_status) {
        this.rp_status = rp_status;
    }
}
