/*
 * Holds one page of top-level comments with current_page and last_page. Each comment carries its
 * author fields, its text, an add time held as long, a like count, a reply count and an int
 * status. The replies themselves are not included, only their count.
 */
package com.fenvonix.student.bean.quickbook;

import java.util.List;

/**
 * A page of the top-level comments on a flash (quick book) or resource.
 */
public class FlashCommentBean {

    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment: add_time in seconds; status 1 = liked by the user; reply_count replies under it.
     */
    public static class DataBean {
        private int id;
        private int user_id;
        private String user_name;
        private int role_type;
        private String img;
        private String comment;
        /**
         * add_time is in seconds per the note above, so a millisecond clock value must be divided
         * by 1000 before comparing; for example, 5000 ms is 5 s.
         */
        private long add_time;
        private int comment_like_sum;
        /**
         * The reply texts are not in this bean; FlashReplyBean carries replies under their parent
         * comment.
         */
        private int reply_count;
        private int status;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getRole_type() {
            return role_type;
        }

        public String getImg() {
            return img;
        }

        public String getComment() {
            return comment;
        }

        public long getAdd_time() {
            return add_time;
        }

        public int getComment_like_sum() {
            return comment_like_sum;
        }

        public int getReply_count() {
            return reply_count;
        }

        public int getStatus() {
            return status;
        }
    }
}
