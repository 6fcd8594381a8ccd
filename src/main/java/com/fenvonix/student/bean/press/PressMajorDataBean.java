/*
 * Holds one page of a press's books with current_page and last_page. Each book carries its ISBN,
 * press id, cover, titles and an int is_top flag. The class keeps the order it is given and does
 * no sorting of top books.
 */
package com.fenvonix.student.bean.press;

import java.util.List;

/**
 * A page of a press's books of one major; is_top 1 puts a book on top.
 */
public class PressMajorDataBean {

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

    public static class DataBean {

        /**
         * The key is isbn in lower case here, while HomeAllSearch names it ISBN.
         */
        private String isbn;
        private int press_id;
        private String cover;
        private String book_name;
        private String press_name;
        private int is_top;

        public String getIsbn() {
            return isbn;
        }

        public int getPress_id() {
            return press_id;
        }

        public String getCover() {
            return cover;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getPress_name() {
            return press_name;
        }

        public int getIs_top() {
            return is_top;
        }
    }
}
