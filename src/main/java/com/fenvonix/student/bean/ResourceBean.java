/*
 * Holds one page of course resources from the server. The two page numbers show whether more pages
 * remain. The task fields describe a browsing task that is still open while is_done is 0.
 */
package com.fenvonix.student.bean;

import com.drarero.model.BookResourceListItemBean;

import java.util.List;

/**
 * A page of course resources (courseware and materials); allow_apply 1 lets the user apply for one;
 * is_done 0 means the browsing task (task_id, worth task_points) is still open.
 */
public class ResourceBean {

    private int current_page;
    private int last_page;
    private int allow_apply;
    /**
     * The rows are BookResourceListItemBean items, not the nested DataBean.
     */
    private List<BookResourceListItemBean> data;
    private int is_done;
    private int task_id;
    /**
     * Points the open task is worth.
     */
    private int task_points;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getAllow_apply() {
        return allow_apply;
    }

    public List<BookResourceListItemBean> getData() {
        return data;
    }

    public int getIs_done() {
        return is_done;
    }

    public int getTask_id() {
        return task_id;
    }

    public int getTask_points() {
        return task_points;
    }

    /**
     * One resource row: id, title, cover, type and view count. suit_course_arr arrives as a single
     * string.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String cover;
        private int type;
        private int view_num;
        private String suit_course_arr;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getType() {
            return type;
        }

        public int getView_num() {
            return view_num;
        }

        public String getSuit_course_arr() {
            return suit_course_arr;
        }
    }
}
