/*
 * Paged result wrapper: a page of FlashItemBean entries plus per-page size, total, current and
 * last page counts, and a separate list of course strings. The counts are boxed Integer, so each
 * stays null when absent rather than defaulting to 0.
 */
package com.fenvonix.student.bean.homepage;

import com.fenvonix.student.data.bean.FlashItemBean;

import java.util.List;

/**
 * 首页闪过视频
 */

public class HomePageFlashBean {

    /**
     * Unboxing any of these Integer counts into an int throws NullPointerException when the value
     * was never set.
     */
    private Integer per_page;

    private Integer total;

    private List<FlashItemBean> data;

    private Integer last_page;

    private Integer current_page;

    /**
     * Independent of data; nothing here ties the course strings to the FlashItemBean entries.
     */
    private List<String> course_list;

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setData(List<FlashItemBean> data) {
        this.data = data;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Returns the stored list reference, not a copy, so callers that change it change this
     * object's page.
     */
    public List<FlashItemBean> getData() {
        return data;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public List<String> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<String> course_list) {
        this.course_list = course_list;
    }
}
