/*
 * Holds an image URL together with a points count and a points title, with no logic between them.
 */
package com.fenvonix.student.bean.personal;

public class UpLoadImgBean {

    private String img_url;

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int  points_num;

    private String points_title;

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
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
