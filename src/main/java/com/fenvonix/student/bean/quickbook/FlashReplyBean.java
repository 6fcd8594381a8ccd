/*
 * Holds one page of replies together with the comment they answer: current_page and last_page page
 * through child_list, and parent_info holds the answered comment. Each reply carries its author,
 * text, an add time in a long, a like count and an int status. is_reply_parent and reply_user_name
 * tell whom each reply answers.
 */
package com.fenvonix.student.bean.quickbook;

import java.util.List;

/**
 * A page of the replies under one comment, with that comment (parent_info).
 */
public class FlashReplyBean {

    private int current_page;
    private int last_page;
    /**
     * parent_info is a single object, not a list. When it is absent from the data it reads null,
     * so its fields need a null check before use.
     */
    private ParentInfoBean parent_info;
    private List<ChildListBean> child_list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public ParentInfoBean getParent_info() {
        return parent_info;
    }

    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    /**
     * The comment replied to; all_total is the number of its replies.
     */
    public static class ParentInfoBean {
        /**
         * ParentInfoBean lacks the role_type and reply_count that FlashCommentBean.DataBean has,
         * and all_total takes the reply count's place. Code moving data between the two beans must
         * map that field.
         */
        private int id;
        private int user_id;
        private String user_name;
        private String img;
        private String comment;
        private long add_time;
        private int comment_like_sum;
        private int status;
        private int all_total;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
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

        public int getStatus() {
            return status;
        }

        public int getAll_total() {
            return all_total;
        }
    }

    /**
     * One reply; is_reply_parent 1 = it answers the comment itself, else it answers reply_user_name.
     */
    public static class ChildListBean {
        private int id;
        /**
         * parent_id is an int of the same type as ParentInfoBean.id, and nothing here checks that
         * the two match.
         */
        private int parent_id;
        private int user_id;
        private String user_name;
        private int role_type;
        private String img;
        private String comment;
        /**
         * Seconds as a long, like the parent's add_time, so the two can be compared directly.
         */
        private long add_time;
        private int comment_like_sum;
        private int status;
        /**
         * is_reply_parent is an int flag. When it is 1, a caller can ignore reply_user_name;
         * otherwise that field names the person answered and may be null when absent.
         */
        private int is_reply_parent;
        private String reply_user_name;

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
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

        public int getStatus() {
            return status;
        }

        public int getIs_reply_parent() {
            return is_reply_parent;
        }

        public String getReply_user_name() {
            return reply_user_name;
        }
    }
}
