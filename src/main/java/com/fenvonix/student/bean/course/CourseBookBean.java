/*
 * Stores one book record as private fields, each exposed through a plain getter and setter pair
 * with no validation, conversion or derived values, so whatever is set comes back unchanged. Until
 * set, int fields read as 0 and String fields as null.
 */
package com.fenvonix.student.bean.course;

public class CourseBookBean {

    private int book_id;
    private String book_name;
    private String author;
    private int press_id;
    private String press_name;
    /**
     * Unlike the other fields this name is upper case, so its accessors are getISBN and setISBN.
     */
    private String ISBN;
    private String cover ;
    /**
     * The add time is kept as a String, and nothing here parses or checks its format.
     */
    private String add_time ;
    /**
     * flash_id and link_type are stored as given, and no method here reads them.
     */
    private int flash_id ;
    private int link_type ;
    /**
     * Kept as an int, not a boolean, and the setter accepts any value.
     */
    private int is_selected ;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getPress_id() {
        return press_id;
    }

    public void setPress_id(int press_id) {
        this.press_id = press_id;
    }

    public String getPress_name() {
        return press_name;
    }

    public void setPress_name(String press_name) {
        this.press_name = press_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getFlash_id() {
        return flash_id;
    }

    public void setFlash_id(int flash_id) {
        this.flash_id = flash_id;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

}
