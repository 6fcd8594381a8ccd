package com.fenvonix.student.bean.bookselect;

/**
 * The reply to marking a course as needing no book (noNeedBook): 200 done, 405 a prompt the teacher may confirm (message).
 */
public class NoBuyBookResult {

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
