/*
 * Holds one live broadcast of a semester: title, brief, cover, start and end dates as strings, a
 * link url, channel id, channel_secret, broadcast id and an integer live status. The class has
 * only setters and getters, so dates are never parsed and live_status values are never
 * interpreted; readers must apply their own meaning to them. It has the same fields as
 * TodayCourseBean.Broad_live_listEntity plus start_date and end_date.
 */
package com.fenvonix.student.bean.course;

public class SemesterLiveCourseBean {

    private String end_date;
    private String cover;
    private String brief;
    private String channel_secret;
    /**
     * broad_live_id and live_status are ints and read 0 when the server data never set them.
     */
    private int broad_live_id;
    private String link_url;
    private String title;
    private String channel_id;
    /**
     * start_date and end_date are compared or formatted nowhere in this class.
     */
    private String start_date;
    private int live_status;

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setChannel_secret(String channel_secret) {
        this.channel_secret = channel_secret;
    }

    public void setBroad_live_id(int broad_live_id) {
        this.broad_live_id = broad_live_id;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getCover() {
        return cover;
    }

    public String getBrief() {
        return brief;
    }

    public String getChannel_secret() {
        return channel_secret;
    }

    public int getBroad_live_id() {
        return broad_live_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public int getLive_status() {
        return live_status;
    }
}
