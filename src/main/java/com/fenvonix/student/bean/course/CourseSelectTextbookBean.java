/*
 * Holds one page of a textbook list: paging counters on the outer bean and one DataEntity per book
 * in data. The class has only getters and setters and derives no field from another, so total,
 * page, current_page and last_page agree with each other only if whoever fills the bean makes them
 * agree. page is text, while current_page and last_page are boxed Integers and stay null until
 * set, unlike the int counters, which default to 0.
 */
package com.fenvonix.student.bean.course;

import java.util.List;

public class CourseSelectTextbookBean {

    /**
     * by_course, total and pageSize are plain ints, so a bean whose setters never ran reports 0
     * for each of them.
     */
    private int by_course;
    private int total;
    /**
     * data has no initial list, so getData returns null until setData is called.
     */
    private List<DataEntity> data;
    private int pageSize;
    private String page;
    /**
     * last_page and current_page are Integer, so a missing value reads as null rather than 0, and
     * unboxing either one into an int needs a null check first.
     */
    private Integer last_page;
    private Integer current_page;

    public void setBy_course(int by_course) {
        this.by_course = by_course;
    }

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

    public int getBy_course() {
        return by_course;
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
     * One book entry in data; every field is read and written on its own, with no checks or
     * conversions.
     */
    public static class DataEntity {

        private String cover;
        private String ISBN;
        private String author;
        /**
         * book_id and press_id are ints, so an entry whose setters never ran reports 0 for both.
         */
        private int book_id;
        private String book_name;
        private String add_time;
        private String press_name;
        private int press_id;
        /**
         * flash_id is set to 0 explicitly, which is the same value as the int default.
         */
        private int flash_id = 0;
        private String link_type;
        /**
         * The class never interprets is_selected, so its meaning comes from whatever sets it
         * through setIs_selected.
         */
        private int is_selected;  // 是否已选择

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setISBN(String ISBN) {
            this.ISBN = ISBN;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setPress_name(String press_name) {
            this.press_name = press_name;
        }

        public String getCover() {
            return cover;
        }

        public String getISBN() {
            return ISBN;
        }

        public String getAuthor() {
            return author;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPress_name() {
            return press_name;
        }

        public int getPress_id() {
            return press_id;
        }

        public void setPress_id(int press_id) {
            this.press_id = press_id;
        }

        public int getFlash_id() {
            return flash_id;
        }

        public void setFlash_id(int flash_id) {
            this.flash_id = flash_id;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }
    }
}
