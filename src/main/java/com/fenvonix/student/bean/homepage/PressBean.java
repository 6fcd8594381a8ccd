/*
 * Holds one page of a press listing: paging counters plus a list of DataEntity rows, each with a
 * cover URL, an id and a name. Values go in through setters and come back unchanged. Nothing
 * checks that total matches the size of data or that current_page stays within last_page.
 */
package com.fenvonix.student.bean.homepage;

import java.util.List;

public class PressBean {

    /**
     * total : 6
     * data : [{"cover":"http://baidu.com/cover.png","press_id":1,"press_name":"出版社1"},{"cover":"http://baidu.com/cover.png","press_id":2,"press_name":"出版社2"},{"cover":"http://baidu.com/cover.png","press_id":3,"press_name":"出版社3"},{"cover":"http://baidu.com/cover.png","press_id":4,"press_name":"出版社4"},{"cover":"http://baidu.com/cover.png","press_id":5,"press_name":"出版社5"},{"cover":"http://baidu.com/cover.png","press_id":6,"press_name":"出版社6"}]
     * pageSize : 20
     * page : 1
     * last_page : 1
     * current_page : 1
     */

    private int total;
    private int pageSize;
    /**
     * page is kept as text, unlike current_page, so parse it before doing any arithmetic with it.
     */
    private String page;
    /**
     * last_page and current_page are boxed types, so they stay null when never set. Unboxing null,
     * as in int n = getLast_page(), throws NullPointerException. total and pageSize default to 0
     * instead.
     */
    private Integer last_page;
    private Integer current_page;
    private List<DataEntity> data;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPage() {
        return page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    /**
     * A single press entry. press_id defaults to 0 if never set, and cover and press_name default
     * to null.
     */
    public static class DataEntity {
        /**
         * cover : http://baidu.com/cover.png
         * press_id : 1
         * press_name : 出版社1
         */

        private String cover;
        private int press_id;
        private String press_name;

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPress_id(int press_id) {
            this.press_id = press_id;
        }

        public void setPress_name(String press_name) {
            this.press_name = press_name;
        }

        public String getCover() {
            return cover;
        }

        public int getPress_id() {
            return press_id;
        }

        public String getPress_name() {
            return press_name;
        }
    }
}
