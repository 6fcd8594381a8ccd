/*
 * Holds a teacher's profile returned by login. It covers identity (teacher_id, teacher_code, name,
 * img), school placement (school, faculty, room), the token and app_key, status values and points.
 * Values go through setters and getters with no checks, and toString builds a one-line summary of
 * selected fields.
 */
package com.fenvonix.student.bean.login;

import java.util.List;

/**
 * 老师登录返回的数据
 */
public class TeacherLoginBean {
    /**
     * status : 1
     * cer_status : 0
     * points_title : 积分
     * points_num : 2000
     * room_name : 通讯教研室
     * flag : 0
     * faculty_id : 8
     * teacher_id : 35
     * expire_time : 1529396257
     * teacher_code : 123456
     * faculty_name : 测试院系
     * teacher_type : 2
     * school_id : 29
     */

    private int status;
    /**
     * cer_status, points_title and points_num follow status in the sample; points_num defaults to
     * 0 and points_title to null when absent.
     */
    private int cer_status;
    private String points_title;
    private int points_num;
    private String room_name;
    /**
     * school_name, img, teacher_name, sex, mobile, token and app_key have no sample value, so they
     * are 0 or null unless set.
     */
    private String school_name;
    private String img;
    /**
     * flag is an int with the sample value 0, so an unset flag and a flag sent as 0 read the same.
     */
    private int flag;
    /**
     * faculty_id is a String, while school_id and teacher_id are ints.
     */
    private String faculty_id;
    private String teacher_name;
    private int teacher_id;
    private int sex;
    private String mobile;
    /**
     * expire_time is text that holds digits. Parse it before comparing numerically, because as
     * text "9" sorts after "10".
     */
    private String expire_time;
    private String teacher_code;
    private String token;
    private String faculty_name;
    /**
     * teacher_type is its own int field with the sample value 2; nothing here ties it to RoleType.
     */
    private int teacher_type;
    private int school_id;
    private String app_key;
    /**
     * school_info is null until set, not an empty list.
     */
    private List<SchoolInfoBean> school_info;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list itself, so edits made through it reach this bean.
     */
    public List<SchoolInfoBean> getSchool_info() {
        return school_info;
    }

    public void setSchool_info(List<SchoolInfoBean> school_info) {
        this.school_info = school_info;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    /**
     * Takes faculty_id as text, so a numeric id is held in its string form, for example "8".
     */
    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setTeacher_code(String teacher_code) {
        this.teacher_code = teacher_code;
    }

    /**
     * Stores the token as given; nothing here expires it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }


    public void setTeacher_type(int teacher_type) {
        this.teacher_type = teacher_type;
    }


    public void setStatus(int status) {
        this.status = status;
    }


    public String getTeacher_name() {
        return teacher_name;
    }

    public String getImg() {
        return img;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getTeacher_code() {
        return teacher_code;
    }

    public String getToken() {
        return token;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getApp_key() {
        return app_key;
    }

    public int getSchool_id() {
        return school_id;
    }


    public int getTeacher_type() {
        return teacher_type;
    }


    public int getStatus() {
        return status;
    }

    public int getCer_status() {
        return cer_status;
    }

    public void setCer_status(int cer_status) {
        this.cer_status = cer_status;
    }

    public String getPoints_title() {
        return points_title;
    }

    public void setPoints_title(String points_title) {
        this.points_title = points_title;
    }

    public int getPoints_num() {
        return points_num;
    }

    public void setPoints_num(int points_num) {
        this.points_num = points_num;
    }

    @Override
    public String toString() {
        // Starts the text with LoginBean{ and lists the identity, school, token and type fields.
        // It leaves out flag, faculty_id, cer_status, the points fields and school_info. A null
        // String prints as 'null'.
        return "LoginBean{" +
                "teacher_name='" + teacher_name + '\'' +
                ", img='" + img + '\'' +
                ", teacher_id=" + teacher_id +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", school_name='" + school_name + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", teacher_code='" + teacher_code + '\'' +
                ", token='" + token + '\'' +
                ", faculty_name='" + faculty_name + '\'' +
                ", room_name='" + room_name + '\'' +
                ", app_key='" + app_key + '\'' +
                ", school_id=" + school_id +
                ", teacher_type=" + teacher_type +
                ", status=" + status +
                '}';
    }

    /**
     * A school entry with school_name and school_id. It is separate from
     * StudentLoginBean.SchoolInfoBean despite having the same shape, so the two list types do not
     * mix.
     */
    public static class SchoolInfoBean {
        /**
         * school_id : 29
         */

        private String school_name;
        private int school_id;

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }
    }
}
