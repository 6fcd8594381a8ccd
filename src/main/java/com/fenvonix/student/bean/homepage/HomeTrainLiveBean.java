/*
 * Carries the home page's content as one tree: data groups live courses, online courses, teacher
 * micro-videos and banners, and press_list pairs browsed and recommended presses. r_book_list and
 * index_re_books carry recommended books, the latter grouped under a course name. The press and
 * book item types are imported from the teacher package, so changing those classes changes this
 * tree too. Every field has only a getter and is assigned nowhere here, so absent lists read as
 * null and absent numbers as 0.
 */
package com.fenvonix.student.bean.homepage;

import com.fenvonix.teacher.bean.homepage.HomepageRecommendPressItemBean;
import com.fenvonix.teacher.bean.textbook.RecommendBookItemBean;

import java.util.List;

/**
 * The home page's data: courses, videos and banners, presses, booklists and the books recommended
 * by course (personalise_flag 1: the user's own recommendations).
 */
public class HomeTrainLiveBean {
    /**
     * This is the outer DataBean. IndexReBooksBean declares its own DataBean with a different
     * shape, and inside that class the name means the inner one.
     */
    private DataBean data;
    private PressListBean press_list;
    private List<RecommendBookListItemBean> r_book_list;
    /**
     * This is an int flag rather than a boolean. With no assignment here it reads 0 by default, so
     * an absent value never equals 1.
     */
    private int personalise_flag;
    /**
     * Each entry pairs one course_name with its own book list, and nothing here merges or
     * deduplicates entries that share a course name.
     */
    private List<IndexReBooksBean> index_re_books;

    public DataBean getData() {
        return data;
    }

    public PressListBean getPress_list() {
        return press_list;
    }

    public List<RecommendBookListItemBean> getR_book_list() {
        return r_book_list;
    }

    public int getPersonalise_flag() {
        return personalise_flag;
    }

    public List<IndexReBooksBean> getIndex_re_books() {
        return index_re_books;
    }

    /**
     * The live courses, online courses, micro-videos and banners of the home page.
     */
    public static class DataBean {
        /**
         * These are four independent lists: any may be null when absent, and their lengths are not
         * tied to each other.
         */
        private List<LiveListBean> live_list;
        private List<OnlineCourseListBean> online_course_list;
        private List<TeacherFlashListBean> teacher_flash_list;
        private List<HomepageAdListBean> ad_list;

        public List<LiveListBean> getLive_list() {
            return live_list;
        }

        public List<OnlineCourseListBean> getOnline_course_list() {
            return online_course_list;
        }

        public List<TeacherFlashListBean> getTeacher_flash_list() {
            return teacher_flash_list;
        }

        public List<HomepageAdListBean> getAd_list() {
            return ad_list;
        }

        /**
         * A live course; times in seconds.
         */
        public static class LiveListBean {
            private int id;
            private String title;
            private String cover;
            /**
             * The price is a String, so any arithmetic or comparison needs parsing first, and its
             * formatting is kept exactly as sent.
             */
            private String price;
            private int apply_num;
            /**
             * Both times are seconds held as long, so APIs that take milliseconds need them
             * multiplied by 1000; for example, 3600 becomes 3600000.
             */
            private long start_time;
            private long end_time;
            private int is_back_see;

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

            public int getApply_num() {
                return apply_num;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getIs_back_see() {
                return is_back_see;
            }
        }

        /**
         * An online course.
         */
        public static class OnlineCourseListBean {
            private int id;
            private String title;
            private String brief_short;
            private String cover;
            private String price;
            private int apply_num;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getBrief_short() {
                return brief_short;
            }

            public String getCover() {
                return cover;
            }

            public String getPrice() {
                return price;
            }

            public int getApply_num() {
                return apply_num;
            }
        }

        /**
         * A teacher's micro-video.
         */
        public static class TeacherFlashListBean {
            private int id;
            private String flash_title;
            private String flash_cover;
            /**
             * storage_uri sits beside flash_cover, so the video's location and its cover image are
             * separate strings.
             */
            private String storage_uri;
            private String teacher_name;
            private String teacher_logo;

            public int getId() {
                return id;
            }

            public String getFlash_title() {
                return flash_title;
            }

            public String getFlash_cover() {
                return flash_cover;
            }

            public String getStorage_uri() {
                return storage_uri;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_logo() {
                return teacher_logo;
            }
        }

        /**
         * A banner: type 1 opens a web page, 2 a book (link_uuid); target_type 0 a URL, 5 a screen of the app.
         */
        public static class HomepageAdListBean {
            private String image_url;
            private String ad_title;
            /**
             * Two routing codes live side by side here. The class never checks that type and
             * target_type agree, so a caller must read both.
             */
            private int type;
            private String link_uuid;
            private int target_type;
            private String target_url;
            private String share_describe;
            /**
             * These three Android-only strings are stored as raw text. Nothing here parses
             * android_bundle_param or android_param, so any format they follow is set by whoever
             * reads them.
             */
            private String android_class_name;
            private String android_bundle_param;
            private String android_param;

            public String getImage_url() {
                return image_url;
            }

            public String getAd_title() {
                return ad_title;
            }

            public int getType() {
                return type;
            }

            public String getLink_uuid() {
                return link_uuid;
            }

            public int getTarget_type() {
                return target_type;
            }

            public String getTarget_url() {
                return target_url;
            }

            public String getShare_describe() {
                return share_describe;
            }

            public String getAndroid_class_name() {
                return android_class_name;
            }

            public String getAndroid_bundle_param() {
                return android_bundle_param;
            }

            public String getAndroid_param() {
                return android_param;
            }
        }
    }

    /**
     * The presses the user browsed and the recommended ones.
     */
    public static class PressListBean {
        /**
         * Both lists share the item type imported from the teacher package, so only the field
         * tells a browsed press from a recommended one.
         */
        private List<HomepageRecommendPressItemBean> browse_press_list;
        private List<HomepageRecommendPressItemBean> re_press_list;

        public List<HomepageRecommendPressItemBean> getBrowse_press_list() {
            return browse_press_list;
        }

        public List<HomepageRecommendPressItemBean> getRe_press_list() {
            return re_press_list;
        }
    }

    /**
     * The books recommended for one of the user's courses.
     */
    public static class IndexReBooksBean {
        private String course_name;
        /**
         * This resolves to IndexReBooksBean.DataBean, which holds only book_list, not to the outer
         * DataBean with its live and course lists.
         */
        private DataBean data;

        public String getCourse_name() {
            return course_name;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * The books of the course.
         */
        public static class DataBean {
            private List<RecommendBookItemBean> book_list;

            public List<RecommendBookItemBean> getBook_list() {
                return book_list;
            }
        }
    }

    /**
     * The student's unread message count and the price of the monthly VIP card ("0.00": none on offer).
     */
    private int backto_msgs;
    /**
     * The price is kept as a String, so testing for no card on offer compares text. For example,
     * "0.00" matches that text while "0" does not.
     */
    private String gd_default_vipcard_price;

    public int getBackto_msgs() {
        return backto_msgs;
    }

    public String getGd_default_vipcard_price() {
        return gd_default_vipcard_price;
    }
}
