/*
 * Callbacks for paged views: setup finished, a page released with direction, a page selected.
 */
package com.fenvonix.student.widget.viewpager;

public interface OnPageListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放页面
     */
    void onPageRelease(boolean isNext, int index);

    /**
     * 选中页面
     */
    void onPageSelected(int index, boolean isBottom);
}
