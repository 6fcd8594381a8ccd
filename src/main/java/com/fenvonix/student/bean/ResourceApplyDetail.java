/*
 * Holds the details of one resource application: its type, title, cover, target course, content,
 * order number, creation time, contact email, handling state and publisher name. It also holds a
 * list of per-publisher handling entries in the nested HandleListBean. Every field is a plain
 * value with a getter and setter and no validation. create_time stays as formatted text, not a
 * date type, so any ordering or parsing is left to the caller.
 */
package com.fenvonix.student.bean;

import java.util.List;

/**
 * 功能描述：申请课件的清档
 */
public class ResourceApplyDetail {
    /**
     * apply_type : 2
     * title : 寒假
     * type : 课件
     * suit_course : 22222122
     * courseware_content : 等效阻尼和等效刚度
     * create_time : 2021-10-14 11:04
     * is_handle : 0
     * press_name : ceshi
     */

    private int apply_type;
    private String title;
    private String cover;
    private String type;
    private String suit_course;
    private String courseware_content;
    private String order_sn;
    private String create_time;
    private String email;
    /**
     * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int is_handle;
    private String press_name;
    /**
     * Null until set, so code that iterates handle_list must check for null first; a null list and
     * an empty list are different states.
     */
    private List<HandleListBean> handle_list;

    /**
     * Declared after the list and not part of the sample above; like the other Strings, it stays
     * null unless set.
     */
    private String suit_obj_name;

    public String getSuit_obj_name() {
        return suit_obj_name;
    }

    public void setSuit_obj_name(String suit_obj_name) {
        this.suit_obj_name = suit_obj_name;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSuit_course() {
        return suit_course;
    }

    public void setSuit_course(String suit_course) {
        this.suit_course = suit_course;
    }

    public String getCourseware_content() {
        return courseware_content;
    }

    public void setCourseware_content(String courseware_content) {
        this.courseware_content = courseware_content;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIs_handle() {
        return is_handle;
    }

    public void setIs_handle(int is_handle) {
        this.is_handle = is_handle;
    }

    public String getPress_name() {
        return press_name;
    }

    public void setPress_name(String press_name) {
        this.press_name = press_name;
    }

    public List<HandleListBean> getHandle_list() {
        return handle_list;
    }

    public void setHandle_list(List<HandleListBean> handle_list) {
        this.handle_list = handle_list;
    }

    /**
     * Static nested class, so entries can be created without an outer ResourceApplyDetail; each
     * entry pairs a publisher name with an int status.
     */
    public static class HandleListBean {
        /**
         * "press_name": "邮电出版社",
         * "status": 0
         */
        private String press_name;
        /**
         * Defaults to 0 when not set, which is the same value the sample shows, so an unset status
         * and a real 0 look identical.
         */
        private int status;

        public String getPress_name() {
            return press_name;
        }

        public void setPress_name(String press_name) {
            this.press_name = press_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
