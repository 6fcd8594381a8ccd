/*
 * Holds the courseware press filter as the server sends it: one row per press with its id, name
 * and tick.
 */
package com.fenvonix.student.bean;

import java.util.List;

/**
 * The presses that publish courseware, each ticked or not in the filter.
 */
public class CourseWarePressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int press_id;
        private String press_name;
        /**
         * Filter tick. The setter changes only this copy.
         */
        private boolean is_selected;

        public int getPress_id() {
            return press_id;
        }

        public String getPress_name() {
            return press_name;
        }

        public boolean isIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }
    }
}
