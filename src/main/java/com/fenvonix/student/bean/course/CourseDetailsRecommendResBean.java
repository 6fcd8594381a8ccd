/*
 * Holds one page of recommended resources for a course: paging counters plus a DataBean that
 * carries two separate lists, resource_list of DataEntity records and baidu_list of
 * BaiduResourceItemBean items. Every member is a stored value with a plain getter and setter, and
 * nothing is computed, checked or converted, so counters and lists are only as consistent as
 * whatever fills them. DataEntity sits directly in this class, not inside DataBean, and its fields
 * mirror CourseDetailsSelectResBean.DataEntity with different types for some of them.
 */
package com.fenvonix.student.bean.course;

import com.fenvonix.student.bean.BaiduResourceItemBean;

import java.util.List;

public class CourseDetailsRecommendResBean {

    /**
     * The paging counters are stored independently: nothing ties current_page to last_page or
     * total to per_page, and all read 0 until set.
     */
    private int per_page;
    private int total;
    /**
     * Null until set; both lists are reached only through it, so a null data means neither list is
     * reachable.
     */
    private DataBean data;
    private int last_page;
    private int current_page;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Wraps the two result lists. Either may be null if never set, and they are held apart with no
     * merging or ordering between them.
     */
    public static class DataBean {
        private List<DataEntity> resource_list;

        public List<DataEntity> getResource_list() {
            return resource_list;
        }

        public void setResource_list(List<DataEntity> resource_list) {
            this.resource_list = resource_list;
        }

        public List<BaiduResourceItemBean> getBaidu_list() {
            return baidu_list;
        }

        public void setBaidu_list(List<BaiduResourceItemBean> baidu_list) {
            this.baidu_list = baidu_list;
        }

        /**
         * Declared after its accessors; field order has no effect on how the class behaves.
         */
        private List<BaiduResourceItemBean> baidu_list;

    }

    /**
     * One recommended resource record. Compared with CourseDetailsSelectResBean.DataEntity,
     * add_date, flash_id and press_id are ints here, is_selected is present and storage_uri is
     * absent.
     */
    public static class DataEntity {

        private int book_type;
        private int course_id;
        private String book_name;
        /**
         * Stored as an int with no conversion, while the select response holds the same name as a
         * String.
         */
        private int add_date;
        private String course_name;
        private String author;
        /**
         * An int flag with no range check; CourseBookBean keeps a field of the same name and type.
         */
        private int is_selected;
        private String batch_name;
        private String source;
        private String isbn;
        private int fu_id;
        private int sc_id;
        private int flash_id;
        /**
         * cw_type and cw_type_name are stored separately, and nothing here keeps the name in step
         * with the number.
         */
        private int cw_type;
        private int link_type;
        private int type;
        private String press_name;
        private String link_uuid;
        private int press_id;
        private String cw_type_name;
        private String cover;
        private String publish_date;
        /**
         * Held as one String that nothing here splits or parses.
         */
        private String suit_course_arr;
        private int view_num;

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setAdd_date(int add_date) {
            this.add_date = add_date;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public void setFu_id(int fu_id) {
            this.fu_id = fu_id;
        }

        public void setSc_id(int sc_id) {
            this.sc_id = sc_id;
        }

        public void setFlash_id(int flash_id) {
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

        public void setPress_id(int press_id) {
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

        public void setSuit_course_arr(String suit_course_arr) {
            this.suit_course_arr = suit_course_arr;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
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

        public int getAdd_date() {
            return add_date;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getAuthor() {
            return author;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public String getSource() {
            return source;
        }

        public String getIsbn() {
            return isbn;
        }

        public int getFu_id() {
            return fu_id;
        }

        public int getSc_id() {
            return sc_id;
        }

        public int getFlash_id() {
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

        public int getPress_id() {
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

        public String getSuit_course_arr() {
            return suit_course_arr;
        }

        public int getView_num() {
            return view_num;
        }
    }

}
