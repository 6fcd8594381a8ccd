/*
 * Holds one page of selected resources: paging counters and a list of DataEntity records placed
 * directly in data, with no wrapper and no second list. Each member is a plain stored value behind
 * a getter and setter with no checks or conversion. The DataEntity fields follow
 * CourseDetailsRecommendResBean.DataEntity, but several identifiers and dates are Strings here,
 * is_selected is absent and storage_uri is added.
 */
package com.fenvonix.student.bean.course;

import java.util.List;

public class CourseDetailsSelectResBean {

    /**
     * Stored as given; current_page, last_page, total and per_page are not checked against each
     * other.
     */
    private int per_page;
    private int total;
    /**
     * Null until set, so an unset list and an empty page are different states here.
     */
    private List<DataEntity> data;
    private int last_page;
    private int current_page;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * One selected resource record; its accessors follow a different order from its fields, with
     * the storage_uri pair last.
     */
    public static class DataEntity {

        private int book_type;
        private int course_id;
        private String book_name;
        /**
         * Held as a String, while the recommend response holds add_date as an int; neither class
         * converts between the two.
         */
        private String add_date;
        private String course_name;
        private String author;
        private String isbn;
        private int sc_id;
        private String source;
        /**
         * Present only in this record type, and stored and returned unchanged.
         */
        private String storage_uri;
        private String batch_name;
        private int fu_id;
        /**
         * flash_id and press_id are Strings here but ints in CourseBookBean and the recommend
         * record, so moving a value between them takes an explicit conversion.
         */
        private String flash_id;
        /**
         * cw_type and cw_type_name are separate fields, and nothing keeps them in step.
         */
        private int cw_type;
        private int link_type;
        /**
         * type and book_type are independent ints with no check between them.
         */
        private int type;
        private String press_name;
        private String link_uuid;
        private String press_id;
        private String cw_type_name;
        private String cover;
        private String publish_date;
        /**
         * Kept as one String that nothing here parses.
         */
        private String suit_course_arr;
        /**
         * A count stored as an int with no range check.
         */
        private int view_num;

        public String getSuit_course_arr() {
            return suit_course_arr;
        }

        public void setSuit_course_arr(String suit_course_arr) {
            this.suit_course_arr = suit_course_arr;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public void setSc_id(int sc_id) {
            this.sc_id = sc_id;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public void setFu_id(int fu_id) {
            this.fu_id = fu_id;
        }

        public void setFlash_id(String flash_id) {
            this.flash_id = flash_id;
        }

        public void setCw_type(int cw_type) {
            this.cw_type = cw_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPress_name(String press_name) {
            this.press_name = press_name;
        }

        public void setLink_uuid(String link_uuid) {
            this.link_uuid = link_uuid;
        }

        public void setPress_id(String press_id) {
            this.press_id = press_id;
        }

        public void setCw_type_name(String cw_type_name) {
            this.cw_type_name = cw_type_name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public int getBook_type() {
            return book_type;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getAdd_date() {
            return add_date;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getAuthor() {
            return author;
        }

        public String getIsbn() {
            return isbn;
        }

        public int getSc_id() {
            return sc_id;
        }

        public String getSource() {
            return source;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public int getFu_id() {
            return fu_id;
        }

        public String getFlash_id() {
            return flash_id;
        }

        public int getCw_type() {
            return cw_type;
        }

        public int getLink_type() {
            return link_type;
        }

        public int getType() {
            return type;
        }

        public String getPress_name() {
            return press_name;
        }

        public String getLink_uuid() {
            return link_uuid;
        }

        public String getPress_id() {
            return press_id;
        }

        public String getCw_type_name() {
            return cw_type_name;
        }

        public String getCover() {
            return cover;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public String getStorage_uri() {
            return storage_uri;
        }

        public void setStorage_uri(String storage_uri) {
            this.storage_uri = storage_uri;
        }
    }
}
