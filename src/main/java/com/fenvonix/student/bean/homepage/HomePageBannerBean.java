/*
 * Data holder for one home-page banner entry: an image URL, a target URL with an int target type,
 * an id, a title, three Android-side strings for a routing class name, a bundle value and a
 * general parameter, and a share description. All members are plain get/set pairs with no
 * validation, so each String stays null and each int stays 0 until set. Field and accessor names
 * keep snake_case, matching keys such as img_url where the object is filled by name.
 */
package com.fenvonix.student.bean.homepage;

public class HomePageBannerBean {

    /**
     * 广告图片地址
     */
    private String img_url;
    /**
     * 目标地址
     */
    private String target_url;
    /**
     * 目标地址类型
     */
    private int target_type;
    /**
     * As an int, id reads 0 when never set, so an unset id cannot be told apart from a real 0.
     */
    private int id;

    /**
     * Title text of the entry; null until setAd_title is called.
     */
    private String ad_title;
    /**
     * android 跳转路由类名
     */
    private String android_class_name;
    /**
     * Bundle值
     */
    private String android_bundle_param;
    /**
     * 通用字符串参数
     */
    private String android_param;
    /**
     * 分享描述
     */
    private String share_describe;

    public String getShare_describe() {
        return share_describe;
    }

    public void setShare_describe(String share_describe) {
        this.share_describe = share_describe;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public int getTarget_type() {
        return target_type;
    }

    public int getId() {
        return id;
    }

    public String getAndroid_class_name() {
        return android_class_name;
    }

    public void setAndroid_class_name(String android_class_name) {
        this.android_class_name = android_class_name;
    }

    public String getAndroid_bundle_param() {
        return android_bundle_param;
    }

    public void setAndroid_bundle_param(String android_bundle_param) {
        this.android_bundle_param = android_bundle_param;
    }

    public String getAndroid_param() {
        return android_param;
    }

    public void setAndroid_param(String android_param) {
        this.android_param = android_param;
    }

    /**
     * Prints only img_url, target_url, target_type and id; the title, the three Android fields and
     * the share description are left out of the output.
     */
    @Override
    public String toString() {
        return "HomePageBannerBean{" +
                "img_url='" + img_url + '\'' +
                ", target_url='" + target_url + '\'' +
                ", target_type=" + target_type +
                ", id=" + id +
                '}';
    }
}
