/*
 * Holds a student's profile returned by login. It covers identity (student_id, userId,
 * student_code, name), school placement (school, faculty, major, class, batch), the token and
 * app_key, status flags and points. Its type field has the sample value 2, which equals
 * RoleType.STUDENT's userType. Plain setters and getters move values in and out without checks,
 * and school_info lists SchoolInfoBean entries.
 */
package com.fenvonix.student.bean.login;

import java.util.List;

public class StudentLoginBean {


    /**
     * is_student_bookdiscount : 0
     * is_student_prepay : 0
     * can_single_pay : 2
     * class_name : 行政班1
     * student_switch : 1
     * student_id : 22
     * expire_time : 4102330000
     * student_code : 1234567
     * major_name : 无
     * userId : student22
     * faculty_id : 1
     * status : 1
     * cer_status : 0
     * points_title : 学币
     * points_num : 0
     * class_id : 3
     * batch_id : 2018
     * prepay_money :
     * type : 2
     * faculty_name : 未分院
     * school_id : 29
     * matriculation_time : 1556025600
     */

    private int is_student_bookdiscount;
    /**
     * The is_ and can_ fields are int flags; the sample shows values of 0 and 2, so they are not
     * limited to booleans.
     */
    private int is_student_prepay;
    private int can_single_pay;
    private String class_name;
    private int student_switch;
    /**
     * sex, mobile, school_name, student_name, token, app_key and headimg are absent from the
     * sample above, so they stay 0 or null when a response omits them.
     */
    private int sex;
    private String mobile;
    private int student_id;
    private String school_name;
    /**
     * expire_time and matriculation_time are Strings even though the sample values are runs of
     * digits. Convert them before comparing as numbers, because as text "9" sorts after "10".
     */
    private String expire_time;
    private String student_code;
    private String student_name;
    private String major_name;
    private String userId;
    private String token;
    /**
     * faculty_id is a String while class_id and school_id are ints, so ids of the same kind need
     * different handling depending on the field.
     */
    private String faculty_id;
    private String app_key;
    private int status;
    private int cer_status;
    private String points_title;
    private int points_num;
    private int class_id;
    private int batch_id;
    /**
     * prepay_money is text, and the sample shows it empty, so parsing it as a number needs an
     * empty check first.
     */
    private String prepay_money;
    private String headimg;
    /**
     * type is an int here; the sample value 2 equals RoleType.STUDENT.userType.
     */
    private int type;
    private String faculty_name;
    private int school_id;
    private String matriculation_time;
    /**
     * school_info stays null when never set, not an empty list, so check it before iterating.
     */
    private List<SchoolInfoBean> school_info;

    /**
     * Returns the stored list itself, so changes made through it are seen by later callers.
     */
    public List<SchoolInfoBean> getSchool_info() {
        return school_info;
    }

    public void setSchool_info(List<SchoolInfoBean> school_info) {
        this.school_info = school_info;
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

    /**
     * Stores any int without checking it against RoleType.
     */
    public void setType(int type) {
        this.type = type;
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
     * In the sample, userId is the word student joined to student_id 22. setUserId and
     * setStudent_id are independent, though, so changing one does not update the other.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the token as given; nothing here clears or expires it, and that includes expire_time.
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

    /**
     * status has the sample value 1; no range is enforced.
     */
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

    public int getType() {
        return type;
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
     * The cer_status, points_title and points_num accessors come after the rest rather than in
     * field order; points_num defaults to 0 when absent.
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

    /**
     * A school entry whose sample shows only school_id. school_name may be null, and school_id
     * defaults to 0 when unset. It has the same shape as TeacherLoginBean.SchoolInfoBean but is a
     * separate type, so a list of one cannot be assigned to the other.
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
