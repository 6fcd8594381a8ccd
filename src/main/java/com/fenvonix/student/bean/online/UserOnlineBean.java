/*
 * Holds one joined online course as read-only fields: id, title, cover, a short brief and an apply
 * count. The price is kept as a String, so it needs parsing before any arithmetic.
 */
package com.fenvonix.student.bean.online;

/**
 * An online course the user joined.
 */
public class UserOnlineBean {

    private int id;
    private String title;
    private String cover;
    private String price;
    private String brief_short;
    private int apply_num;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getBrief_short() {
        return brief_short;
    }

    public int getApply_num() {
        return apply_num;
    }
}
