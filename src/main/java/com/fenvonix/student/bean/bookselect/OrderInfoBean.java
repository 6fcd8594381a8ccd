/*
 * Holds one order record: course id and name, course_teacher_id, addtime as text, an int status
 * beside its status_name text, and operation, appoint and remark strings. It has only getters and
 * setters, with no checks or conversion.
 */
package com.fenvonix.student.bean.bookselect;

public class OrderInfoBean {

    private String operation_name;
    private int course_id;
    private String course_name;
    /**
     * Stored as an int here, while DeclareCourseResultBean keeps course_teacher_id as a String, so
     * values moved between the two need a conversion.
     */
    private int course_teacher_id;
    /**
     * Kept as raw text, and nothing here parses or checks its format.
     */
    private String addtime;
    private String status_name;
    private String remark;
    private String appoint_name;
    /**
     * The setters never keep status in step with status_name; each is set on its own, and status
     * reads 0 until set.
     */
    private int status;

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_teacher_id(int course_teacher_id) {
        this.course_teacher_id = course_teacher_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAppoint_name(String appoint_name) {
        this.appoint_name = appoint_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOperation_name() {
        return operation_name;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getCourse_teacher_id() {
        return course_teacher_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getAppoint_name() {
        return appoint_name;
    }

    public int getStatus() {
        return status;
    }
}
