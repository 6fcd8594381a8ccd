/*
 * Holds two unrelated lists for one screen: the user's feedback entries, each with text and two
 * int flags, and the question classifications, each with an icon and a name. Nothing here assigns
 * fields, so an absent list reads as null.
 */
package com.fenvonix.student.bean.mine;

import java.util.List;

/**
 * The help page: the user's own feedback (read, replied) and the question classifications.
 */
public class FeedbackIndexBean {

    private List<FeedbackListBean> feedback_list;
    private List<ClassifyListBean> classify_list;

    public List<FeedbackListBean> getFeedback_list() {
        return feedback_list;
    }

    public List<ClassifyListBean> getClassify_list() {
        return classify_list;
    }

    public static class FeedbackListBean {

        private int id;
        private String content;
        /**
         * Both flags are ints tested by value rather than booleans, so any number other than the
         * expected ones passes through unchecked.
         */
        private int is_read;
        private int is_replay;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getIs_replay() {
            return is_replay;
        }
    }

    public static class ClassifyListBean {

        private int id;
        private String icon;
        private String classify_name;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getClassify_name() {
            return classify_name;
        }
    }
}
