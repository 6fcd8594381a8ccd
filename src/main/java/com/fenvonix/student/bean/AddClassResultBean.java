package com.fenvonix.student.bean;

/**
 * The reply to adding classes to a course book (addClass): 200 added, 405 a prompt the teacher may confirm (message).
 */
public class AddClassResultBean {

    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
