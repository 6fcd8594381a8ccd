package com.fenvonix.student.bean.bookselect;

/**
 * The reply to choosing a book for a claimed course (selectBook): 200 chosen, 405/407/408 a
 * prompt the teacher may confirm (message), with the new course book and whether it still needs
 * an evaluation.
 */
public class SelectBookResultBean {

    private int error;
    private String message;
    private String course_book_id;
    private int is_need_evaluate;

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

    public String getCourse_book_id() {
        return course_book_id;
    }

    public void setCourse_book_id(String course_book_id) {
        this.course_book_id = course_book_id;
    }

    public int getIs_need_evaluate() {
        return is_need_evaluate;
    }

    public void setIs_need_evaluate(int is_need_evaluate) {
        this.is_need_evaluate = is_need_evaluate;
    }
}
