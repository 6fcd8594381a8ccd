package com.fenvonix.student.bean.quickbook;

import java.util.List;

/**
 * 快闪最新弹幕：a flash's latest comments, shown in the scrolling line over its page.
 */
public class FlashTopFiveBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String comment;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
