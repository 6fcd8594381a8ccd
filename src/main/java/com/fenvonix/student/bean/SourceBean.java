/*
 * Holds one page of the user's courseware resources: the total, the page size, the current and
 * last page numbers, and a list of DataBean rows. Each row identifies a courseware item by id and
 * flash_id. It also carries the item's title, creation time, publisher, type code and name, cover,
 * link type, link id and storage location. Paging values are stored exactly as given, and nothing
 * checks that current_page lies between 1 and last_page.
 */
package com.fenvonix.student.bean;

import java.util.List;

/**
 * 功能描述：我的课件资源
 */
public class SourceBean {

    /**
     * total : 2
     * per_page : 20
     * current_page : 1
     * last_page : 1
     */

    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * Null until set, so an unset list differs from an empty page.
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
     * Static nested class, so rows can be created without an outer SourceBean.
     */
    public static class DataBean {
        /**
         *
         "id": "课件id如果flash_id为0，请用id请求。如果flash_id不为0，请用flash_id请求",
         "flash_id": "20",
         "cw_title": "课件传送人体沟通问题",
         "create_time": "2021-10-13 17:09",
         "press_name": "上海交通出版社",
         "cw_type": 2,
         "cw_type_name": "PPT",
         "link_type": 2,
         "link_uuid": "346"
         */

        private int id;
        /**
         * Chooses which id to request with: a flash_id of 20 means requesting with 20, while a
         * flash_id of 0 falls back to id; both default to 0 when unset.
         */
        private int flash_id;
        private String cw_title;
        private String create_time;
        private String press_name;
        /**
         * cw_type is an int code and cw_type_name is its separate display text; setting one does
         * not update the other.
         */
        private int cw_type;
        private String cw_type_name;
        private String cw_cover;
        /**
         * An int code that this class stores but never interprets.
         */
        private int link_type;
        /**
         * Typed as int although the sample shows the value quoted, so only whole-number values fit
         * here.
         */
        private int link_uuid;
        /**
         * Like cw_cover, this field does not appear in the sample above; both stay null unless
         * set.
         */
        private String storage_uri;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFlash_id() {
            return flash_id;
        }

        public void setFlash_id(int flash_id) {
            this.flash_id = flash_id;
        }
        public String getCw_title() {
            return cw_title;
        }

        public void setCw_title(String cw_title) {
            this.cw_title = cw_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPress_name() {
            return press_name;
        }

        public void setPress_name(String press_name) {
            this.press_name = press_name;
        }

        public int getCw_type() {
            return cw_type;
        }

        public void setCw_type(int cw_type) {
            this.cw_type = cw_type;
        }

        public String getCw_cover() {
            return cw_cover;
        }

        public void setCw_cover(String cw_cover) {
            this.cw_cover = cw_cover;
        }

        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public int getLink_uuid() {
            return link_uuid;
        }

        public void setLink_uuid(int link_uuid) {
            this.link_uuid = link_uuid;
        }
        public String getStorage_uri() {
            return storage_uri;
        }

        public void setStorage_uri(String storage_uri) {
            this.storage_uri = storage_uri;
        }

        public String getCw_type_name() {
            return cw_type_name;
        }

        public void setCw_type_name(String cw_type_name) {
            this.cw_type_name = cw_type_name;
        }
    }
}
