/*
 * Holds five String fields that describe a book and its publisher. They are filled either by the
 * no-argument constructor followed by setters, or all at once by the five-argument constructor. No
 * field is checked or converted, so price stays as text.
 */
package com.fenvonix.student.bean;

/**
 * 布署状态的页面数据
 * 出版商
 * 教材编号
 * 版本
 * 定价
 */
public class BookDetailData {
    private String press_name;
    private String book_name;
    private String ISBN;
    private String press_id;
    private String price;

    /**
     * Leaves every field null until the setters are called.
     */
    public BookDetailData() {
    }

    /**
     * Arguments are assigned in declaration order, and all five are Strings, so swapping ISBN and
     * press_id at a call site still compiles.
     */
    public BookDetailData(String press_name, String book_name, String ISBN, String press_id, String price) {
        this.press_name = press_name;
        this.book_name = book_name;
        this.ISBN = ISBN;
        this.press_id = press_id;
        this.price = price;
    }

    public String getPress_name() {
        return press_name;
    }

    public void setPress_name(String press_name) {
        this.press_name = press_name;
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

    public String getPress_id() {
        return press_id;
    }

    public void setPress_id(String press_id) {
        this.press_id = press_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
