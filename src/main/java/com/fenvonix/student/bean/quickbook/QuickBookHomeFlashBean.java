/*
 * Paged response wrapper holding total, per_page, current_page and last_page counts plus a list of
 * nested DataBean items, each describing one flash entry with book, press, link, count, price,
 * apply-limit and paging-position fields. The Jackson annotations on DataBean bind ISBN under its
 * exact upper-case key. DataBean is a static nested class, so its instances need no outer
 * instance. The paging counts are primitive ints and read 0 when absent.
 */
package com.fenvonix.student.bean.quickbook;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class QuickBookHomeFlashBean {

    /**
     * Paging counts are ints, so a missing value leaves them at 0 rather than null; total and
     * last_page are stored as given and never derived from data.
     */
    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * Null until setData is called; getData hands back this same list reference, so callers that
     * add or remove items change this object's page.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds one entry of data; all its members are independent get/set pairs with no cross-field
     * logic.
     */
    public static class DataBean {

        private int id;
        /**
         * Typed Object, so it keeps whatever value is assigned, possibly null or a non-number;
         * check the runtime type before casting.
         */
        private Object book_id;
        private int press_id;
        /**
         * Binds the field under the exact key ISBN; without it, Jackson's default naming would
         * derive a lower-case isbn from the getISBN and setISBN accessors.
         */
        @JsonProperty("ISBN")
        private String ISBN;
        /**
         * author and book_name are String here, so only text values fit.
         */
        private String author;
        private String book_name;
        private String cover;
        private String flash_cover;
        private String flash_title;
        private String flash_brief;
        private int link_type;
        private String link_uuid;
        /**
         * These flags, like is_like and is_politic below, are ints rather than booleans, so any
         * integer is accepted and each reads 0 until set.
         */
        private int is_stylebook;
        private int is_stylebook_apply;
        private int is_flash_user;
        private String flash_url;
        private String press_name;
        private int is_like;
        private int is_politic;
        /**
         * like_sum, comment_sum and view_sum are independent counters; setIs_like does not adjust
         * like_sum, and nothing here links them.
         */
        private int like_sum;
        private int comment_sum;
        private int view_sum;
        /**
         * Object, while publish_time and style_max_price are Strings, so no price or time here is
         * held as a number.
         */
        private Object original_price;
        private String publish_time;
        private String style_max_price;
        /**
         * Apply limits are plain ints with no bounds; negative or zero values are stored
         * unchanged.
         */
        private int last_apply_day;
        private int year_apply_max;
        private int once_apply_max_sum;
        /**
         * current_item and this current_page live on each entry and are separate from the outer
         * class's current_page; setting one never changes the other.
         */
        private int current_item;
        private int current_page;
        private int type;
        /**
         * A long, unlike the int fields, so it can hold values past the int range; no unit or
         * clock is fixed in this class.
         */
        private long startTime;
        private String logo_thumbnail;

        public String getLogo_thumbnail() {
            return logo_thumbnail;
        }

        public void setLogo_thumbnail(String logo_thumbnail) {
            this.logo_thumbnail = logo_thumbnail;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getBook_id() {
            return book_id;
        }

        public void setBook_id(Object book_id) {
            this.book_id = book_id;
        }

        public int getPress_id() {
            return press_id;
        }

        public void setPress_id(int press_id) {
            this.press_id = press_id;
        }

        /**
         * Marks the getter-derived property as ignored, so the getter does not add a second,
         * lower-case copy of the value during serialization.
         */
        @JsonIgnore
        public String getISBN() {
            return ISBN;
        }

        public void setISBN(String ISBN) {
            this.ISBN = ISBN;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFlash_cover() {
            return flash_cover;
        }

        public void setFlash_cover(String flash_cover) {
            this.flash_cover = flash_cover;
        }

        public String getFlash_title() {
            return flash_title;
        }

        public void setFlash_title(String flash_title) {
            this.flash_title = flash_title;
        }

        public String getFlash_brief() {
            return flash_brief;
        }

        public void setFlash_brief(String flash_brief) {
            this.flash_brief = flash_brief;
        }

        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public String getLink_uuid() {
            return link_uuid;
        }

        public void setLink_uuid(String link_uuid) {
            this.link_uuid = link_uuid;
        }

        public int getIs_stylebook() {
            return is_stylebook;
        }

        public void setIs_stylebook(int is_stylebook) {
            this.is_stylebook = is_stylebook;
        }

        public int getIs_stylebook_apply() {
            return is_stylebook_apply;
        }

        public void setIs_stylebook_apply(int is_stylebook_apply) {
            this.is_stylebook_apply = is_stylebook_apply;
        }

        public int getIs_flash_user() {
            return is_flash_user;
        }

        public void setIs_flash_user(int is_flash_user) {
            this.is_flash_user = is_flash_user;
        }

        public String getFlash_url() {
            return flash_url;
        }

        public void setFlash_url(String flash_url) {
            this.flash_url = flash_url;
        }

        public String getPress_name() {
            return press_name;
        }

        public void setPress_name(String press_name) {
            this.press_name = press_name;
        }

        public int getLike_sum() {
            return like_sum;
        }

        public void setLike_sum(int like_sum) {
            this.like_sum = like_sum;
        }

        public int getComment_sum() {
            return comment_sum;
        }

        public void setComment_sum(int comment_sum) {
            this.comment_sum = comment_sum;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_politic() {
            return is_politic;
        }

        public void setIs_politic(int is_politic) {
            this.is_politic = is_politic;
        }

        public int getView_sum() {
            return view_sum;
        }

        public void setView_sum(int view_sum) {
            this.view_sum = view_sum;
        }

        public Object getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(Object original_price) {
            this.original_price = original_price;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getStyle_max_price() {
            return style_max_price;
        }

        public void setStyle_max_price(String style_max_price) {
            this.style_max_price = style_max_price;
        }

        public int getLast_apply_day() {
            return last_apply_day;
        }

        public void setLast_apply_day(int last_apply_day) {
            this.last_apply_day = last_apply_day;
        }

        public int getYear_apply_max() {
            return year_apply_max;
        }

        public void setYear_apply_max(int year_apply_max) {
            this.year_apply_max = year_apply_max;
        }

        public int getOnce_apply_max_sum() {
            return once_apply_max_sum;
        }

        public void setOnce_apply_max_sum(int once_apply_max_sum) {
            this.once_apply_max_sum = once_apply_max_sum;
        }

        public int getCurrent_item() {
            return current_item;
        }

        public void setCurrent_item(int current_item) {
            this.current_item = current_item;
        }

        /**
         * Reads the entry-level current_page, not QuickBookHomeFlashBean.getCurrent_page.
         */
        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
