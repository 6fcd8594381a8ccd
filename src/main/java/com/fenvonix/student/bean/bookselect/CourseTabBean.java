/*
 * Holds a titls string and a check_status string, filled either through the two-argument
 * constructor or through the setters.
 */
package com.fenvonix.student.bean.bookselect;

public class CourseTabBean {
    private  String titls;
    private  String check_status;

    /**
     * Leaves both fields null until the setters run.
     */
    public  CourseTabBean(){

    }
    public CourseTabBean(String titls, String check_status) {
        this.titls = titls;
        this.check_status = check_status;
    }

    public String getTitls() {
        return titls;
    }

    public void setTitls(String titls) {
        this.titls = titls;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }
}
