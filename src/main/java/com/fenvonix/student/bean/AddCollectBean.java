/*
 * Holds one int collect flag, which reads as 0 until the setter runs.
 */
package com.fenvonix.student.bean;

/**
 * 功能描述：添加课程或者教材收藏
 */
public class AddCollectBean {
    /**
     * 返回值，1 属性，0取消
     */
    private int is_collect;
    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
