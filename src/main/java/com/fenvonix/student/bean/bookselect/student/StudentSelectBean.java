/*
 * Models one student's book-selection view as a single object: batch and class names, time texts,
 * need and unneed course counts, several int flags and display types, and two course lists. list
 * holds ListBean courses, each with its own BookListBean entries, while unneed_list holds
 * UnNeedListBean courses whose book_list has no declared element type. The class only stores and
 * returns values; no method computes or checks anything, so the meaning of each number is not
 * enforced here. The Jackson and Gson imports are used only for the ISBN key on BookListBean.
 */
package com.fenvonix.student.bean.bookselect.student;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentSelectBean {

    /**
     * Kept as display text; nothing here parses it into a time.
     */
    private String prepay_end_time_text;
    /**
     * is_student_bookname and is_student_prepay are plain ints with no range check, so the setters
     * store whatever value they receive.
     */
    private int is_student_bookname;

    private int is_student_prepay;

    private String batch_name;

    /**
     * select_time and order_abort_time are plain strings, and nothing in this class compares or
     * orders them.
     */
    private String select_time;
    private String order_abort_time;
    /**
     * course_count_unneed and course_count_need are stored apart from unneed_list and list, and no
     * code here keeps the counts equal to the list sizes. For example, course_count_need may read
     * 3 while list holds 2 entries.
     */
    private int course_count_unneed;
    private int course_count_need;
    /**
     * base_type, disp_type and stu_disp_type are separate ints with no shared rule here; each
     * reads 0 until its setter runs.
     */
    private int base_type;
    private int disp_type;
    private int stu_disp_type;
    private String class_name;
    /**
     * Stored as any int; the class does not limit it to particular values.
     */
    private int is_show_book_list;
    /**
     * Null, not empty, until setList runs, so iterating it without a null check throws.
     */
    private List<ListBean> list;//已经订书的列表
    /**
     * Also null until setUnneed_list runs, independent of list.
     */
    private List<UnNeedListBean> unneed_list;//未选书的列表
    /**
     * The explicit 0 matches the int default anyway; setStatus can later overwrite it with any
     * int.
     */
    private int status = 0;//0  默认可退货 1 代表不可退货
    /**
     * A separate int from status, and no code here keeps the two consistent.
     */
    private int notAllowReturnBookFlag;
    /**
     * agreementTitle and agreementLink are independent strings, so either may be null while the
     * other is set.
     */
    private String agreementTitle;
    private String agreementLink;


    public String getPrepay_end_time_text() {
        return prepay_end_time_text;
    }

    public void setPrepay_end_time_text(String prepay_end_time_text) {
        this.prepay_end_time_text = prepay_end_time_text;
    }

    public int getIs_student_bookname() {
        return is_student_bookname;
    }

    public void setIs_student_bookname(int is_student_bookname) {
        this.is_student_bookname = is_student_bookname;
    }

    public int getIs_student_prepay() {
        return is_student_prepay;
    }

    public void setIs_student_prepay(int is_student_prepay) {
        this.is_student_prepay = is_student_prepay;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getSelect_time() {
        return select_time;
    }

    public String getOrder_abort_time() {
        return order_abort_time;
    }

    public void setOrder_abort_time(String order_abort_time) {
        this.order_abort_time = order_abort_time;
    }

    public void setSelect_time(String select_time) {
        this.select_time = select_time;
    }

    public int getCourse_count_unneed() {
        return course_count_unneed;
    }

    public void setCourse_count_unneed(int course_count_unneed) {
        this.course_count_unneed = course_count_unneed;
    }

    public int getCourse_count_need() {
        return course_count_need;
    }

    public void setCourse_count_need(int course_count_need) {
        this.course_count_need = course_count_need;
    }

    public int getBase_type() {
        return base_type;
    }

    public void setBase_type(int base_type) {
        this.base_type = base_type;
    }

    public int getDisp_type() {
        return disp_type;
    }

    public void setDisp_type(int disp_type) {
        this.disp_type = disp_type;
    }

    public int getStu_disp_type() {
        return stu_disp_type;
    }

    public void setStu_disp_type(int stu_disp_type) {
        this.stu_disp_type = stu_disp_type;
    }

    public int getIs_show_book_list() {
        return is_show_book_list;
    }

    public void setIs_show_book_list(int is_show_book_list) {
        this.is_show_book_list = is_show_book_list;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing entries changes this
     * bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list as it is, so later changes the caller makes to it are seen through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Same reference semantics as getList: the returned list is the bean's own.
     */
    public List<UnNeedListBean> getUnneed_list() {
        return unneed_list;
    }

    public void setUnneed_list(List<UnNeedListBean> unneed_list) {
        this.unneed_list = unneed_list;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including values other than the 0 and 1 described on the field.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getNotAllowReturnBookFlag() {
        return notAllowReturnBookFlag;
    }

    public void setNotAllowReturnBookFlag(int notAllowReturnBookFlag) {
        this.notAllowReturnBookFlag = notAllowReturnBookFlag;
    }

    public String getAgreementTitle() {
        return agreementTitle;
    }

    public void setAgreementTitle(String agreementTitle) {
        this.agreementTitle = agreementTitle;
    }

    public String getAgreementLink() {
        return agreementLink;
    }

    public void setAgreementLink(String agreementLink) {
        this.agreementLink = agreementLink;
    }

    /**
     * One course in unneed_list. Unlike ListBean it has a remark, keeps course_class_ids as an int
     * rather than a String, and leaves book_list untyped.
     */
    public static class UnNeedListBean {
        private int course_id;
        private String course_name;
        private int book_count;
        /**
         * A single int here, whereas ListBean.course_class_ids is a String, so code handling both
         * kinds of entry must treat this field differently.
         */
        private int course_class_ids;
        private int direction_id;
        private int course_teacher_id;
        private String remark;
        /**
         * Declared as List<?>, so elements read back as Object and only null can be added through
         * this type; callers must cast what they read.
         */
        private List<?> book_list;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getCourse_class_ids() {
            return course_class_ids;
        }

        public void setCourse_class_ids(int course_class_ids) {
            this.course_class_ids = course_class_ids;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getBook_count() {
            return book_count;
        }

        public void setBook_count(int book_count) {
            this.book_count = book_count;
        }

        public int getDirection_id() {
            return direction_id;
        }

        public void setDirection_id(int direction_id) {
            this.direction_id = direction_id;
        }

        public int getCourse_teacher_id() {
            return course_teacher_id;
        }

        public void setCourse_teacher_id(int course_teacher_id) {
            this.course_teacher_id = course_teacher_id;
        }

        public List<?> getBook_list() {
            return book_list;
        }

        /**
         * Accepts a list of any element type, since the field gives no element type to check
         * against.
         */
        public void setBook_list(List<?> book_list) {
            this.book_list = book_list;
        }
    }

    /**
     * One course in list, with its code, type, teacher, select_status and the books offered for it
     * in book_list.
     */
    public static class ListBean {

        private int course_id;
        private String course_name;
        private int type;
        private int direction_id;
        private int book_count;
        /**
         * Kept as a String here; nothing in this class splits or checks it, unlike the int of the
         * same name in UnNeedListBean.
         */
        private String course_class_ids;
        private String course_code;
        private int course_teacher_id;
        private String teacher_name;
        /**
         * select_status appears both on the course and on each BookListBean, and no code here
         * derives one from the other.
         */
        private int select_status;
        /**
         * Null until setBook_list; every element is typed as BookListBean.
         */
        private List<BookListBean> book_list;

        public int getSelect_status() {
            return select_status;
        }

        public void setSelect_status(int select_status) {
            this.select_status = select_status;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getCourse_class_ids() {
            return course_class_ids;
        }

        public void setCourse_class_ids(String course_class_ids) {
            this.course_class_ids = course_class_ids;
        }

        public String getCourse_code() {
            return course_code;
        }

        public void setCourse_code(String course_code) {
            this.course_code = course_code;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getDirection_id() {
            return direction_id;
        }

        public void setDirection_id(int direction_id) {
            this.direction_id = direction_id;
        }

        public int getBook_count() {
            return book_count;
        }

        public void setBook_count(int book_count) {
            this.book_count = book_count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCourse_teacher_id() {
            return course_teacher_id;
        }

        public void setCourse_teacher_id(int course_teacher_id) {
            this.course_teacher_id = course_teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        /**
         * Returns the stored list itself, so edits through it change this course's books.
         */
        public List<BookListBean> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<BookListBean> book_list) {
            this.book_list = book_list;
        }

        /**
         * One book offered for a course, with ids, name, cover, price text, counts, and selection
         * and order states. Its fields are declared between the accessors but behave like any
         * other field.
         */
        public static class BookListBean {
            private int book_id;//书籍id
            private String book_name;
            private String cover;//封面图片
            private int student_buy;//书籍学生需要购买本书
            private int class_count;//真教材班级需求数
            /**
             * Values other than 1 and 2, including the default 0, are stored unchanged; no code
             * here rejects them.
             */
            private int select_status;//选书状态: 1 已选, 2 部分选

            private int batch_id;//订书批次
            /**
             * Repeats the course id also held on the enclosing ListBean, and nothing here checks
             * that the two match.
             */
            private int course_id;//课程id
            private int course_class_id;

            /**
             * The two annotations map this field to the key ISBN, one for Jackson and one for
             * Gson, so either library reads and writes the upper-case key rather than isbn.
             */
            @JsonProperty("ISBN")
            @SerializedName("ISBN")
            private String isbn;

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            /**
             * The int default 0 matches neither value in the comment, so an unset order_status can
             * be told apart from both.
             */
            private int order_status;//书籍订货状态1订货2未订货

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getSelect_status() {
                return select_status;
            }

            public void setSelect_status(int select_status) {
                this.select_status = select_status;
            }

            public int getCourse_class_id() {
                return course_class_id;
            }

            public void setCourse_class_id(int course_class_id) {
                this.course_class_id = course_class_id;
            }

            private int school_id;

            public int getSchool_id() {
                return school_id;
            }

            public void setSchool_id(int school_id) {
                this.school_id = school_id;
            }

            public int getBatch_id() {
                return batch_id;
            }

            public void setBatch_id(int batch_id) {
                this.batch_id = batch_id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public int getBook_id() {
                return book_id;
            }

            public void setBook_id(int book_id) {
                this.book_id = book_id;
            }

            /**
             * Kept as a String, so price arithmetic needs parsing first, and malformed text is
             * stored without error.
             */
            private String original_price;//价格

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getStudent_buy() {
                return student_buy;
            }

            public void setStudent_buy(int student_buy) {
                this.student_buy = student_buy;
            }

            public int getClass_count() {
                return class_count;
            }

            public void setClass_count(int class_count) {
                this.class_count = class_count;
            }
        }
    }
}
