/*
 * Models one page of a textbook search response: paging counters plus a list of ListEntity rows.
 * Each row is a single book with bibliographic fields, rank and award text, a selection-batch
 * name, int flags, and an ebook type and URL. The search adapter reads ListEntity values directly
 * to fill its rows. It scales publish_time by 1000 and uses the presence of book_level_name and
 * select_batch_name to show or hide parts of a row. Fields are plain and unvalidated: primitives
 * read 0, and strings and the list read null when never set.
 */
package com.fenvonix.student.bean.bookselect;

import java.util.List;

/**
 * 类别检索教材资源，搜索教材反参
 */
public class TextbookClassifySearchBean {

    private int per_page;
    private int total;
    private int is_teacher_recordbook;
    /**
     * current_page is a String while last_page is an int, so checking whether more pages remain
     * needs current_page parsed first. For example, "3" must become 3 before it is compared with
     * last_page.
     */
    private String current_page;
    private int last_page;
    /**
     * Null when never set, so code that iterates over it or passes it on must handle null as well
     * as an empty list.
     */
    private List<ListEntity> list;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIs_teacher_recordbook(int is_teacher_recordbook) {
        this.is_teacher_recordbook = is_teacher_recordbook;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public int getIs_teacher_recordbook() {
        return is_teacher_recordbook;
    }

    public String getCurrent_page() {
        return current_page;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through this reference alter the
     * bean's list.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    /**
     * One search result book. The search adapter maps its cover, name, author, press, publish
     * time, level name, award detail and batch name onto row views.
     */
    public static class ListEntity {

        private int book_id;
        private String book_name;
        private String author;
        private String cover;
        /**
         * A long, so the adapter's multiplication by 1000 stays in long arithmetic. For example,
         * 1700000000 gives 1700000000000, which an int could not hold.
         */
        private long publish_time;
        /**
         * When this is null or empty, the adapter hides the whole rank block and ignores
         * award_detail.
         */
        private String book_level_name;
        private String press_name;
        /**
         * When this is null or empty, the adapter hides the selection-condition tag.
         */
        private String select_batch_name;
        /**
         * Spelled isbn in lower case here, while the book detail bean uses ISBN.
         */
        private String isbn;
        private String original_price;
        private String awards;
        /**
         * Shown as the rank subtitle only when book_level_name is present. Otherwise it is never
         * displayed.
         */
        private String award_detail;
        /**
         * The level is kept both as this int and as the book_level_name text, and nothing here
         * keeps the two consistent.
         */
        private int book_level;
        private int is_planning;
        private int is_award;
        private int is_excellent;
        private int is_recommend;
        private int is_politic;
        private int is_lesson;
        /**
         * ebook_type and ebook_url are stored side by side, with no check that a URL exists for a
         * given type.
         */
        private int ebook_type;
        private String ebook_url;

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setEbook_type(int ebook_type) {
            this.ebook_type = ebook_type;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public void setAward_detail(String award_detail) {
            this.award_detail = award_detail;
        }

        public void setIs_politic(int is_politic) {
            this.is_politic = is_politic;
        }

        public void setBook_level(int book_level) {
            this.book_level = book_level;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setSelect_batch_name(String select_batch_name) {
            this.select_batch_name = select_batch_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setIs_excellent(int is_excellent) {
            this.is_excellent = is_excellent;
        }

        public void setPress_name(String press_name) {
            this.press_name = press_name;
        }

        public void setIs_planning(int is_planning) {
            this.is_planning = is_planning;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setBook_level_name(String book_level_name) {
            this.book_level_name = book_level_name;
        }

        public void setIs_lesson(int is_lesson) {
            this.is_lesson = is_lesson;
        }

        public void setPublish_time(long publish_time) {
            this.publish_time = publish_time;
        }

        public void setAwards(String awards) {
            this.awards = awards;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setIs_award(int is_award) {
            this.is_award = is_award;
        }

        public void setEbook_url(String ebook_url) {
            this.ebook_url = ebook_url;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getEbook_type() {
            return ebook_type;
        }

        public String getAuthor() {
            return author;
        }

        public String getIsbn() {
            return isbn;
        }

        public String getAward_detail() {
            return award_detail;
        }

        public int getIs_politic() {
            return is_politic;
        }

        public int getBook_level() {
            return book_level;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getSelect_batch_name() {
            return select_batch_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public int getIs_excellent() {
            return is_excellent;
        }

        public String getPress_name() {
            return press_name;
        }

        public int getIs_planning() {
            return is_planning;
        }

        public String getCover() {
            return cover;
        }

        public String getBook_level_name() {
            return book_level_name;
        }

        public int getIs_lesson() {
            return is_lesson;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public String getAwards() {
            return awards;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public int getIs_award() {
            return is_award;
        }

        public String getEbook_url() {
            return ebook_url;
        }
    }
}
