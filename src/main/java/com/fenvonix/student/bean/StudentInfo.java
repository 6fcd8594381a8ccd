/*
 * Holds a student's profile and account flags, with one getter and one setter per field and no
 * logic beyond storing values. Several values are typed Object (headimg, app_key, expire_time,
 * token), so they hold whatever was stored and callers must check the type before casting. Field
 * declarations are split into groups among the accessors, which has no effect on behaviour.
 */
package com.fenvonix.student.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0 and every
 * String or Object at null until a setter runs.
 */
public class StudentInfo {

    private int student_id;
    private String student_name;
    private String student_code;
    private int class_id;
    private String mobile;
    /**
     * Typed Object, so getHeadimg returns whatever was stored, possibly null, and any cast is left
     * to the caller.
     */
    private Object headimg;
    /**
     * Stored as a raw int with no range check. What each number stands for is decided outside this
     * class.
     */
    private int sex;
    private int batch_id;
    private int school_id;
    private String school_name;
    private int student_switch;
    private String faculty_name;
    private String major_name;
    private String class_name;
    private int type;
    private int matriculation_time;
    private Object app_key;
    private Object expire_time;
    /**
     * The is_ flags are plain ints, and nothing here limits them to 0 or 1.
     */
    private int is_student_bookdiscount;
    private int is_student_prepay;
    /**
     * A String, while student_id is an int. The two fields are independent, and setting one never
     * changes the other.
     */
    private String userId;
    /**
     * Kept as text. No numeric parsing or rounding happens here, so any formatting from the source
     * is preserved.
     */
    private String prepay_money;

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_code() {
        return student_code;
    }

    public void setStudent_code(String student_code) {
        this.student_code = student_code;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getHeadimg() {
        return headimg;
    }

    public void setHeadimg(Object headimg) {
        this.headimg = headimg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(int batch_id) {
        this.batch_id = batch_id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getStudent_switch() {
        return student_switch;
    }

    public void setStudent_switch(int student_switch) {
        this.student_switch = student_switch;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getMatriculation_time() {
        return matriculation_time;
    }

    public void setMatriculation_time(int matriculation_time) {
        this.matriculation_time = matriculation_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the token field declared further down. Java allows methods to use fields declared
     * later in the class.
     */
    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public Object getApp_key() {
        return app_key;
    }

    public void setApp_key(Object app_key) {
        this.app_key = app_key;
    }

    public Object getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(Object expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Its position among the methods does not change initialisation. Like the other Object fields,
     * it starts as null.
     */
    private Object token;

    public int getIs_student_bookdiscount() {
        return is_student_bookdiscount;
    }

    public void setIs_student_bookdiscount(int is_student_bookdiscount) {
        this.is_student_bookdiscount = is_student_bookdiscount;
    }

    public int getIs_student_prepay() {
        return is_student_prepay;
    }

    public void setIs_student_prepay(int is_student_prepay) {
        this.is_student_prepay = is_student_prepay;
    }

    public String getPrepay_money() {
        return prepay_money;
    }

    public void setPrepay_money(String prepay_money) {
        this.prepay_money = prepay_money;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Permission-like flags stored as ints with no validation. Unset, each reads 0.
     */
    private int can_single_pay;
    private int status;
    private int link_id;
    private int is_register;

    public int getCan_single_pay() {
        return can_single_pay;
    }

    public void setCan_single_pay(int can_single_pay) {
        this.can_single_pay = can_single_pay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLink_id() {
        return link_id;
    }

    public void setLink_id(int link_id) {
        this.link_id = link_id;
    }

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }

    /**
     * Counts default to 0 when never set, which looks the same as a real count of zero.
     */
    private int my_like_num;
    private int my_group_num;
    private int can_edit_order;
    private int is_tips;

    public int getMy_like_num() {
        return my_like_num;
    }

    public void setMy_like_num(int my_like_num) {
        this.my_like_num = my_like_num;
    }

    public int getMy_group_num() {
        return my_group_num;
    }

    public void setMy_group_num(int my_group_num) {
        this.my_group_num = my_group_num;
    }

    public int getCan_edit_order() {
        return can_edit_order;
    }

    public void setCan_edit_order(int can_edit_order) {
        this.can_edit_order = can_edit_order;
    }

    public int getIs_tips() {
        return is_tips;
    }

    /**
     * Stores any int unchanged, and nothing else in the class reads it.
     */
    public void setIs_tips(int is_tips) {
        this.is_tips = is_tips;
    }
}
