/*
 * Holds the profile returned by a third-party login and has room for both roles. Student fields
 * (student_id, class, major, prepay values) and teacher fields (teacher_id, teacher_code,
 * room_name, teacher_type) sit side by side, along with openid, link_id and is_register. Which
 * group gets filled depends on the response; the sample shows a student, so the teacher fields
 * there stay 0 or null. Every member is a plain setter or getter with no checks.
 */
package com.fenvonix.student.bean.login;

/**
 * 第三方登录的bean类
 */

public class ThirdPartyBean {


    /**
     * is_student_bookdiscount : 0
     * is_student_prepay : 0
     * can_single_pay : 2
     * student_switch : 1
     * student_id : 39
     * expire_time : 4102330000
     * student_code : 4813
     * major_name : 无
     * userId : student39
     * faculty_id : 7
     * status : 1
     * class_id : 6
     * batch_id : 2019
     * prepay_money : 0.00
     * type : 2
     * faculty_name : 学生处
     * school_id : 29
     * matriculation_time : 1554041625
     */

    private int is_student_bookdiscount;
    /**
     * These are flag-like ints; the sample shows can_single_pay as 2, so values beyond 0 and 1
     * occur.
     */
    private int is_student_prepay;
    private int can_single_pay;
    private String class_name;
    private int student_switch;
    /**
     * sex, mobile, school_name, student_name, token, app_key and headimg have no sample value and
     * stay 0 or null unless set.
     */
    private int sex;
    private String mobile;
    private int student_id;
    private String school_name;
    /**
     * expire_time and matriculation_time hold digits as text. Parse them before comparing, since
     * "9" sorts after "10" as a string.
     */
    private String expire_time;
    private String student_code;
    private String student_name;
    private String major_name;
    private String userId;
    private String token;
    /**
     * faculty_id is text, unlike class_id and school_id, which are ints.
     */
    private String faculty_id;
    private String app_key;
    private int status;
    private int class_id;
    private int batch_id;
    /**
     * prepay_money is text, such as 0.00 in the sample, so it has to be parsed before any
     * arithmetic.
     */
    private String prepay_money;
    private String headimg;
    /**
     * type is a String here, unlike the int type in StudentLoginBean. Comparing it with an int
     * code such as RoleType.STUDENT.userType means parsing it first.
     */
    private String type;
    private String faculty_name;
    private int school_id;
    private String matriculation_time;
    /**
     * openid, img and the teacher fields below have no sample value; the ints among them default
     * to 0 and the strings to null.
     */
    private String openid;
    private String img;
    private int link_id;
    private int teacher_id;
    private String teacher_name;
    private String teacher_code;
    private String room_name;
    /**
     * is_register is an int, so an omitted value and a value sent as 0 both read as 0.
     */
    private int is_register;
    private int teacher_type;
    private int cer_status;
    private String points_title;
    private int points_num;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Accepts any text; nothing checks it against a role.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    /**
     * Returns the raw text. It is null when never set, and Integer.parseInt rejects null with a
     * NumberFormatException.
     */
    public String getType() {
        return type;
    }


    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setBatch_id(int batch_id) {
        this.batch_id = batch_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setPrepay_money(String prepay_money) {
        this.prepay_money = prepay_money;
    }

    public void setIs_student_prepay(int is_student_prepay) {
        this.is_student_prepay = is_student_prepay;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setIs_student_bookdiscount(int is_student_bookdiscount) {
        this.is_student_bookdiscount = is_student_bookdiscount;
    }

    public void setCan_single_pay(int can_single_pay) {
        this.can_single_pay = can_single_pay;
    }

    public void setMatriculation_time(String matriculation_time) {
        this.matriculation_time = matriculation_time;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setStudent_switch(int student_switch) {
        this.student_switch = student_switch;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setStudent_code(String student_code) {
        this.student_code = student_code;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    /**
     * The sample pairs userId student39 with student_id 39, yet the two setters are independent,
     * so updating one leaves the other as it was.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the token as given; nothing here expires it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public String getHeadimg() {
        return headimg;
    }

    public int getBatch_id() {
        return batch_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getPrepay_money() {
        return prepay_money;
    }

    public int getIs_student_prepay() {
        return is_student_prepay;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public int getSchool_id() {
        return school_id;
    }

    public int getIs_student_bookdiscount() {
        return is_student_bookdiscount;
    }

    public int getCan_single_pay() {
        return can_single_pay;
    }

    public String getMatriculation_time() {
        return matriculation_time;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getStudent_switch() {
        return student_switch;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStudent_id() {
        return student_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getStudent_code() {
        return student_code;
    }

    public String getMajor_name() {
        return major_name;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The teacher accessors start here; in a response whose teacher fields are absent, they keep
     * their defaults.
     */
    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }
    /**
     * link_id is set and read as a plain int with no sample value, so 0 is both its default and a
     * possible sent value.
     */
    public void setLink_id(int link_id) {
        this.link_id = link_id;
    }
    public void setTeacher_code(String teacher_code) {
        this.teacher_code = teacher_code;
    }
    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
    /**
     * Accepts any int; no check limits is_register to 0 or 1.
     */
    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }
    public void setTeacher_type(int teacher_type) {
        this.teacher_type = teacher_type;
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
    public int getLink_id() {
        return link_id;
    }
    public String getTeacher_code() {
        return teacher_code;
    }
    public String getRoom_name() {
        return room_name;
    }
    public int getIs_register() {
        return is_register;
    }

    /**
     * Returns 0 when teacher_type was never set.
     */
    public int getTeacher_type() {
        return teacher_type;
    }

    /**
     * cer_status, points_title and points_num close the class; points_num reads 0 and points_title
     * null if absent.
     */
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
}
