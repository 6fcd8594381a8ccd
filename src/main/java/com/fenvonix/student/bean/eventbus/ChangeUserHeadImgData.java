/*
 * Mutable holder for one image URL string, set by the constructor and replaceable later through
 * setNewImgUrl.
 */
package com.fenvonix.student.bean.eventbus;

public class ChangeUserHeadImgData {

    private String newImgUrl;

    public ChangeUserHeadImgData(String newImgUrl) {
        this.newImgUrl = newImgUrl;
    }

    public String getNewImgUrl() {
        return newImgUrl;
    }

    public void setNewImgUrl(String newImgUrl) {
        this.newImgUrl = newImgUrl;
    }
}
