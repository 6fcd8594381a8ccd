/*
 * Holds the teaching-results page data. When banner_type is 0, the banner string is shown as an
 * image. Each listed book has its ISBN, cover and name.
 */
package com.fenvonix.student.bean.event;

import java.util.List;

/**
 * The teaching-results page: its banner (banner_type 0 an image) and the books shown.
 */
public class TeachingResultsBean {

    private String banner;
    /**
     * A value of 0 means an image.
     */
    private int banner_type;
    private List<BookListBean> book_list;

    public String getBanner() {
        return banner;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public List<BookListBean> getBook_list() {
        return book_list;
    }

    public static class BookListBean {

        /**
         * Identifies the book.
         */
        private String ISBN;
        private String cover;
        private String book_name;

        public String getISBN() {
            return ISBN;
        }

        public String getCover() {
            return cover;
        }

        public String getBook_name() {
            return book_name;
        }
    }
}
