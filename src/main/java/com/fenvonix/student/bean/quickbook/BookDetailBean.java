/*
 * Holds one book-detail response as plain mutable beans. The top-level object carries the main
 * book record, a comment count, a loosely typed comment list and a list of excellence entries,
 * while nested static classes model the record's resource, document and recommendation lists.
 * Field names serve as JSON keys except where @SerializedName renames them, so Gson fills the
 * beans by reflection, and the getters and setters only read and write fields. The main record
 * also implements Parcelable so it can pass between Android components; its Parcel constructor
 * must read values in exactly the order writeToParcel writes them, and only some of its fields
 * take part in that round trip.
 */
package com.fenvonix.student.bean.quickbook;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response bean with no constructor of its own, so the implicit no-arg one lets a
 * reflective parser create it; every field starts as 0 or null until the parser or a setter
 * assigns it.
 */
public class BookDetailBean {

    /**
     * Holds a single ListBean object, not a collection, so the JSON value under the key list must
     * be an object; it stays null when that key is missing, and callers need a null check before
     * reading any book field.
     */
    private ListBean list;
    /**
     * Plain int, so a missing comment_count key leaves 0, which cannot be told apart from a real
     * count of zero.
     */
    private int comment_count;
    /**
     * The wildcard element type gives Gson no bean class to bind to, so elements arrive as generic
     * maps, lists, strings, numbers or booleans and must be cast by whoever reads them; nothing in
     * this bean looks at the elements.
     */
    private List<?> comment;
    /**
     * Maps the snake-case key book_excellent_list onto a camel-case field, unlike the other fields
     * here; the Java field can be renamed without changing the JSON as long as the annotation
     * stays.
     */
    @SerializedName("book_excellent_list")
    private List<BookExcellentBean> bookExcellentList;

    /**
     * Returns the stored reference itself rather than a copy, so changes made through it are
     * visible to every holder of this bean.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Returns the list instance the parser stored, or null when the response had no comment key.
     */
    public List<?> getComment() {
        return comment;
    }

    public void setComment(List<?> comment) {
        this.comment = comment;
    }

    /**
     * May return null when the response lacks book_excellent_list; an empty JSON array gives an
     * empty list instead.
     */
    public List<BookExcellentBean> getBookExcellentList() {
        return bookExcellentList;
    }

    public void setBookExcellentList(List<BookExcellentBean> bookExcellentList) {
        this.bookExcellentList = bookExcellentList;
    }

    /**
     * Main book record. Gson skips static fields by default, so the CREATOR constant below does
     * not interfere with parsing, while the instance fields are filled by exact name match.
     */
    public static class ListBean implements Parcelable {


        /**
         * Identifier kept as a String, unlike the int book_id; it is not written to the parcel, so
         * a copy rebuilt through CREATOR has pk_id null.
         */
        private String pk_id;
        /**
         * Flag held as an int rather than a boolean; a missing key leaves 0, and this field is not
         * parceled either.
         */
        private int is_collect;
        private String book_type_name;
        private int is_new_pattern;
        private int apply_status;

        /**
         * Filled from the key sale_button_status; not part of the parcel layout, so parcel copies
         * read 0.
         */
        @SerializedName("sale_button_status")
        private int saleButtonStatus;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Filled from goods_id. Its place after the accessors has no effect, because Gson binds by
         * field name and not by position; it is not parceled.
         */
        @SerializedName("goods_id")
        private int goodsId;


        /**
         * Returns the nested resource list as parsed; this list, baidu_list and recommend are all
         * left out of writeToParcel, so on a copy rebuilt from a Parcel all three getters return
         * null.
         */
        public List<Resource_listBean> getResource_list() {
            return resource_list;
        }

        public void setResource_list(List<Resource_listBean> resource_list) {
            this.resource_list = resource_list;
        }

        public List<Baidu_listBean> getBaidu_list() {
            return baidu_list;
        }

        public void setBaidu_list(List<Baidu_listBean> baidu_list) {
            this.baidu_list = baidu_list;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }


        public String getPk_id() {
            return pk_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getBook_type_name() {
            return book_type_name;
        }

        public void setBook_type_name(String book_type_name) {
            this.book_type_name = book_type_name;
        }

        public int getIs_new_pattern() {
            return is_new_pattern;
        }

        public void setIs_new_pattern(int is_new_pattern) {
            this.is_new_pattern = is_new_pattern;
        }

        /**
         * Returns 0 both when the server sends 0 and when is_apply is missing.
         */
        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        /**
         * Parsed from JSON only; a record passed through a Parcel loses this value and reads 0.
         */
        private int is_apply;//是否可申请

        public String getSuit_course() {
            return suit_course;
        }

        public void setSuit_course(String suit_course) {
            this.suit_course = suit_course;
        }

        /**
         * Not parceled, so it comes back null after a round trip through a Parcel.
         */
        private String suit_course;

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public String getApply_status_name() {
            return apply_status_name;
        }

        public void setApply_status_name(String apply_status_name) {
            this.apply_status_name = apply_status_name;
        }

        /**
         * Text companion to apply_status; neither of the two is written to the parcel.
         */
        private String apply_status_name;

        /**
         * This id and the three type and major ids below are filled from JSON only and reset to 0
         * on any copy made through CREATOR.
         */
        private int book_parent_type_id;
        private int book_discipline_id;//学科id

        public int getBook_parent_type_id() {
            return book_parent_type_id;
        }

        public void setBook_parent_type_id(int book_parent_type_id) {
            this.book_parent_type_id = book_parent_type_id;
        }

        public int getBook_discipline_id() {
            return book_discipline_id;
        }

        public void setBook_discipline_id(int book_discipline_id) {
            this.book_discipline_id = book_discipline_id;
        }

        public int getBook_major_type_id() {
            return book_major_type_id;
        }

        public void setBook_major_type_id(int book_major_type_id) {
            this.book_major_type_id = book_major_type_id;
        }

        public int getBook_suit_major_id() {
            return book_suit_major_id;
        }

        public void setBook_suit_major_id(int book_suit_major_id) {
            this.book_suit_major_id = book_suit_major_id;
        }

        private int book_major_type_id;
        private int book_suit_major_id;

        /**
         * Both counts are left out of the parcel, so a rebuilt copy shows 0 for each.
         */
        private int used_num;//方案使用数量
        private int course_used_num;//课程使用数量

        public int getUsed_num() {
            return used_num;
        }

        public void setUsed_num(int used_num) {
            this.used_num = used_num;
        }

        public int getCourse_used_num() {
            return course_used_num;
        }

        public void setCourse_used_num(int course_used_num) {
            this.course_used_num = course_used_num;
        }

        /**
         * Declared apart from the main field block yet written last in writeToParcel and read last
         * in the Parcel constructor; it must stay the final value in both, or the read side gets
         * out of step.
         */
        private String res_link_press;

        public String getRes_link_press() {
            return res_link_press;
        }

        public void setRes_link_press(String res_link_press) {
            this.res_link_press = res_link_press;
        }

        /**
         * Returns the stored text as is; nothing here checks that it is a well-formed address.
         */
        public String getRes_link_url() {
            return res_link_url;
        }

        public void setRes_link_url(String res_link_url) {
            this.res_link_url = res_link_url;
        }

        public int getRes_type() {
            return res_type;
        }

        public void setRes_type(int res_type) {
            this.res_type = res_type;
        }

        public int getIs_resource() {
            return is_resource;
        }

        public void setIs_resource(int is_resource) {
            this.is_resource = is_resource;
        }


        /**
         * Unlike the other fields declared near these accessors, flash_id is parceled, between
         * isbn and is_resource.
         */
        public int getFlash_id() {
            return flash_id;
        }

        public void setFlash_id(int flash_id) {
            this.flash_id = flash_id;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public String getAuthor_introduction() {
            return author_introduction;
        }

        public void setAuthor_introduction(String author_introduction) {
            this.author_introduction = author_introduction;
        }

        /**
         * Also parceled, after is_stylebook_apply, so a rebuilt copy keeps the message text.
         */
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Starts the fields that writeToParcel and the Parcel constructor handle. Each appears in
         * both methods at the same position, so adding a parceled field means appending it to
         * both, in the same order and with matching int or String calls.
         */
        private int book_id;
        private String book_name;
        private String author;
        /**
         * ISBN and the lower-case isbn below are separate fields. Gson matches keys by exact,
         * case-sensitive field name, so a JSON key ISBN fills this one and isbn fills the other;
         * the Jackson annotations here and on the getter are not read by Gson.
         */
        @JsonProperty("ISBN")
        private String ISBN;
        /**
         * Price kept as text; Gson's String handling also accepts a JSON number here and stores
         * its digits as text, so 25.5 becomes "25.5".
         */
        private String original_price;
        private int press_id;
        private String book_version;
        private String publish_date;
        private int construction_id;
        private int book_level;
        private int is_lesson;
        private int is_politic;
        private int is_planning;
        private int is_award;
        private int is_excellent;
        private int is_recommend;
        private String awards;
        private String name;
        private String introduction;
        private String catalog;
        private String cover;
        private String flash_cover;
        private String flash_url;
        private int press_stylebook;
        private int ba_stylebook;//备案样书
        private String apply_id;
        private int is_reading_chapter;
        private String reading_chapter;
        private int is_authentication;
        /**
         * Text rather than a number, so any arithmetic on it needs explicit parsing by the caller,
         * which can fail on an empty or non-numeric value.
         */
        private String style_max_price;
        private int last_apply_day;
        private int year_apply_max;
        private int once_apply_max_sum;
        private int is_stylebook;
        private int is_stylebook_apply;
        private String msg;
        private int is_flash_user;
        private int fu_id;
        private String fu_course_name;
        private String book_parent_type;
        private String book_type;
        private String book_level_name;//平台等级
        private int select_school_num;
        private String teacher_name;
        private String school_name;
        private String author_introduction;
        /**
         * Parceled on its own, independently of ISBN; ISBN is the fourth value written and isbn
         * comes near the end, so the two survive a round trip separately.
         */
        private String isbn;
        private int flash_id;
        private int is_resource;
        private int res_type;
        private String res_link_url;
        /**
         * The three nested element classes do not implement Parcelable, and writeToParcel writes
         * none of these lists, so they exist only in the instance the parser built.
         */
        private List<Resource_listBean> resource_list;
        private List<Baidu_listBean> baidu_list;
        private List<RecommendBean> recommend;

        /**
         * Declaring the Parcel constructor removes the implicit no-arg one, so this explicit one
         * is needed; Gson uses it to create the record when it parses JSON.
         */
        public ListBean() {
        }

        /**
         * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. A
         * Parcel stores no field names, so one read out of place shifts every later value; for
         * example, swapping the reads of author and ISBN would put the author text into ISBN
         * without any error. Fields absent from this list keep their Java defaults.
         */
        protected ListBean(Parcel in) {
            book_id = in.readInt();
            book_name = in.readString();
            author = in.readString();
            // Fourth value, matching the write of ISBN right after author.
            ISBN = in.readString();
            original_price = in.readString();
            press_id = in.readInt();
            book_version = in.readString();
            publish_date = in.readString();
            construction_id = in.readInt();
            book_level = in.readInt();
            is_lesson = in.readInt();
            is_politic = in.readInt();
            is_planning = in.readInt();
            is_award = in.readInt();
            is_excellent = in.readInt();
            is_recommend = in.readInt();
            awards = in.readString();
            name = in.readString();
            introduction = in.readString();
            catalog = in.readString();
            cover = in.readString();
            flash_cover = in.readString();
            flash_url = in.readString();
            press_stylebook = in.readInt();
            ba_stylebook = in.readInt();
            apply_id = in.readString();
            is_reading_chapter = in.readInt();
            reading_chapter = in.readString();
            is_authentication = in.readInt();
            // String read at the same position as the writeString for style_max_price; a readInt
            // here would consume the wrong kind of data and shift every later value.
            style_max_price = in.readString();
            last_apply_day = in.readInt();
            year_apply_max = in.readInt();
            once_apply_max_sum = in.readInt();
            is_stylebook = in.readInt();
            is_stylebook_apply = in.readInt();
            msg = in.readString();
            is_flash_user = in.readInt();
            fu_id = in.readInt();
            fu_course_name = in.readString();
            book_parent_type = in.readString();
            book_type = in.readString();
            book_level_name = in.readString();
            select_school_num = in.readInt();
            teacher_name = in.readString();
            school_name = in.readString();
            author_introduction = in.readString();
            // Reads the lower-case isbn right after author_introduction, the same place it is
            // written.
            isbn = in.readString();
            flash_id = in.readInt();
            is_resource = in.readInt();
            res_type = in.readInt();
            res_link_url = in.readString();
            // Last value in the layout, matching the final write of res_link_press.
            res_link_press = in.readString();
        }


        /**
         * Same value the parcel layout carries first, so it survives a round trip.
         */
        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        /**
         * Jackson-only annotation; under Gson this getter plays no part in parsing, because Gson
         * reads and writes fields directly.
         */
        @JsonIgnore
        public String getISBN() {
            return ISBN;
        }

        public void setISBN(String ISBN) {
            this.ISBN = ISBN;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public int getPress_id() {
            return press_id;
        }

        public void setPress_id(int press_id) {
            this.press_id = press_id;
        }

        public String getBook_version() {
            return book_version;
        }

        public void setBook_version(String book_version) {
            this.book_version = book_version;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public int getConstruction_id() {
            return construction_id;
        }

        public void setConstruction_id(int construction_id) {
            this.construction_id = construction_id;
        }

        public int getBook_level() {
            return book_level;
        }

        public void setBook_level(int book_level) {
            this.book_level = book_level;
        }

        public int getIs_lesson() {
            return is_lesson;
        }

        public void setIs_lesson(int is_lesson) {
            this.is_lesson = is_lesson;
        }

        public int getIs_politic() {
            return is_politic;
        }

        public void setIs_politic(int is_politic) {
            this.is_politic = is_politic;
        }

        public int getIs_planning() {
            return is_planning;
        }

        public void setIs_planning(int is_planning) {
            this.is_planning = is_planning;
        }

        public int getIs_award() {
            return is_award;
        }

        public void setIs_award(int is_award) {
            this.is_award = is_award;
        }

        public int getIs_excellent() {
            return is_excellent;
        }

        public void setIs_excellent(int is_excellent) {
            this.is_excellent = is_excellent;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getAwards() {
            return awards;
        }

        public void setAwards(String awards) {
            this.awards = awards;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCatalog() {
            return catalog;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFlash_cover() {
            return flash_cover;
        }

        public void setFlash_cover(String flash_cover) {
            this.flash_cover = flash_cover;
        }

        public String getFlash_url() {
            return flash_url;
        }

        public void setFlash_url(String flash_url) {
            this.flash_url = flash_url;
        }

        public int getPress_stylebook() {
            return press_stylebook;
        }

        public void setPress_stylebook(int press_stylebook) {
            this.press_stylebook = press_stylebook;
        }

        public int getBa_stylebook() {
            return ba_stylebook;
        }

        public void setBa_stylebook(int ba_stylebook) {
            this.ba_stylebook = ba_stylebook;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public int getIs_reading_chapter() {
            return is_reading_chapter;
        }

        public void setIs_reading_chapter(int is_reading_chapter) {
            this.is_reading_chapter = is_reading_chapter;
        }

        public String getReading_chapter() {
            return reading_chapter;
        }

        public void setReading_chapter(String reading_chapter) {
            this.reading_chapter = reading_chapter;
        }

        public int getIs_authentication() {
            return is_authentication;
        }

        public void setIs_authentication(int is_authentication) {
            this.is_authentication = is_authentication;
        }

        public String getStyle_max_price() {
            return style_max_price;
        }

        public void setStyle_max_price(String style_max_price) {
            this.style_max_price = style_max_price;
        }

        public int getLast_apply_day() {
            return last_apply_day;
        }

        public void setLast_apply_day(int last_apply_day) {
            this.last_apply_day = last_apply_day;
        }

        public int getYear_apply_max() {
            return year_apply_max;
        }

        public void setYear_apply_max(int year_apply_max) {
            this.year_apply_max = year_apply_max;
        }

        public int getOnce_apply_max_sum() {
            return once_apply_max_sum;
        }

        public void setOnce_apply_max_sum(int once_apply_max_sum) {
            this.once_apply_max_sum = once_apply_max_sum;
        }

        public int getIs_stylebook() {
            return is_stylebook;
        }

        public void setIs_stylebook(int is_stylebook) {
            this.is_stylebook = is_stylebook;
        }

        public int getIs_stylebook_apply() {
            return is_stylebook_apply;
        }

        public void setIs_stylebook_apply(int is_stylebook_apply) {
            this.is_stylebook_apply = is_stylebook_apply;
        }

        public int getIs_flash_user() {
            return is_flash_user;
        }

        public void setIs_flash_user(int is_flash_user) {
            this.is_flash_user = is_flash_user;
        }

        public int getFu_id() {
            return fu_id;
        }

        public void setFu_id(int fu_id) {
            this.fu_id = fu_id;
        }

        public String getFu_course_name() {
            return fu_course_name;
        }

        public void setFu_course_name(String fu_course_name) {
            this.fu_course_name = fu_course_name;
        }

        public String getBook_parent_type() {
            return book_parent_type;
        }

        public void setBook_parent_type(String book_parent_type) {
            this.book_parent_type = book_parent_type;
        }

        public String getBook_type() {
            return book_type;
        }

        public void setBook_type(String book_type) {
            this.book_type = book_type;
        }

        public String getBook_level_name() {
            return book_level_name;
        }

        public void setBook_level_name(String book_level_name) {
            this.book_level_name = book_level_name;
        }

        public int getSelect_school_num() {
            return select_school_num;
        }

        public void setSelect_school_num(int select_school_num) {
            this.select_school_num = select_school_num;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        /**
         * Returns the value parsed from sale_button_status, or 0 on a record rebuilt from a
         * Parcel.
         */
        public int getSaleButtonStatus() {
            return saleButtonStatus;
        }

        public void setSaleButtonStatus(int saleButtonStatus) {
            this.saleButtonStatus = saleButtonStatus;
        }

        /**
         * Returns 0 because the parceled values are only ints and Strings, with no file
         * descriptors that would call for CONTENTS_FILE_DESCRIPTOR.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the parceled fields in a fixed order and ignores flags. Null Strings are written
         * with a null marker, so readString returns null for them on the other side. Any change
         * here must be mirrored in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For example, a book_id of 12 is written as an int first, then book_name as a String;
            // the constructor reads them back with readInt and readString in that same order.
            dest.writeInt(book_id);
            dest.writeString(book_name);
            dest.writeString(author);
            dest.writeString(ISBN);
            dest.writeString(original_price);
            dest.writeInt(press_id);
            dest.writeString(book_version);
            dest.writeString(publish_date);
            dest.writeInt(construction_id);
            dest.writeInt(book_level);
            dest.writeInt(is_lesson);
            dest.writeInt(is_politic);
            dest.writeInt(is_planning);
            dest.writeInt(is_award);
            dest.writeInt(is_excellent);
            dest.writeInt(is_recommend);
            dest.writeString(awards);
            dest.writeString(name);
            dest.writeString(introduction);
            dest.writeString(catalog);
            dest.writeString(cover);
            dest.writeString(flash_cover);
            dest.writeString(flash_url);
            dest.writeInt(press_stylebook);
            dest.writeInt(ba_stylebook);
            dest.writeString(apply_id);
            dest.writeInt(is_reading_chapter);
            dest.writeString(reading_chapter);
            dest.writeInt(is_authentication);
            dest.writeString(style_max_price);
            dest.writeInt(last_apply_day);
            dest.writeInt(year_apply_max);
            dest.writeInt(once_apply_max_sum);
            dest.writeInt(is_stylebook);
            dest.writeInt(is_stylebook_apply);
            dest.writeString(msg);
            dest.writeInt(is_flash_user);
            dest.writeInt(fu_id);
            dest.writeString(fu_course_name);
            dest.writeString(book_parent_type);
            dest.writeString(book_type);
            dest.writeString(book_level_name);
            dest.writeInt(select_school_num);
            dest.writeString(teacher_name);
            dest.writeString(school_name);
            dest.writeString(author_introduction);
            dest.writeString(isbn);
            dest.writeInt(flash_id);
            dest.writeInt(is_resource);
            dest.writeInt(res_type);
            dest.writeString(res_link_url);
            // Final write; any new parceled field goes after this line and must also be read after
            // res_link_press in the constructor.
            dest.writeString(res_link_press);
        }

        /**
         * Android looks up this public static field by name to rebuild a ListBean from a Parcel,
         * such as when the record is read back out of an Intent extra or a Bundle.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which consumes the values in write order.
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; the framework
                // fills them in.
                return new ListBean[size];
            }
        };

        /**
         * Element type of resource_list, filled only by JSON parsing. It has no Parcelable support
         * and no logic beyond field access, and its int fields read 0 whenever their keys are
         * missing.
         */
        public static class Resource_listBean {

            private int link_type;
            private int is_selected;
            private int view_num;
            /**
             * Typed as String, so Gson expects a string value under suit_course_arr; a JSON array
             * under that key would make parsing throw.
             */
            private String suit_course_arr;
            private int course_id;
            private String course_name;
            private String cw_type_name;

            public int getCw_type() {
                return cw_type;
            }

            public void setCw_type(int cw_type) {
                this.cw_type = cw_type;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public void setPublish_date(String publish_date) {
                this.publish_date = publish_date;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getPress_id() {
                return press_id;
            }

            public void setPress_id(int press_id) {
                this.press_id = press_id;
            }

            /**
             * Declared between accessors; the placement does not matter, because binding is by
             * name.
             */
            private int cw_type;
            private String book_name;
            private String isbn;
            private String author;
            private String publish_date;
            private String cover;
            private int press_id;

            public int getSc_id() {
                return sc_id;
            }

            public void setSc_id(int sc_id) {
                this.sc_id = sc_id;
            }

            private int sc_id;

            public int getFlash_id() {
                return flash_id;
            }

            public void setFlash_id(int flash_id) {
                this.flash_id = flash_id;
            }

            public int getFu_id() {
                return fu_id;
            }

            public void setFu_id(int fu_id) {
                this.fu_id = fu_id;
            }

            private int flash_id;
            private int fu_id;

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public int getAdd_date() {
                return add_date;
            }

            public void setAdd_date(int add_date) {
                this.add_date = add_date;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Held as an int, so the JSON value must be a whole number within 32 bits; Gson
             * rejects a fractional or larger number here with a parse error.
             */
            private int add_date;
            private int type;
            private int book_type;
            private String source;
            /**
             * Typed int, so the JSON value under batch_name must be numeric; Gson accepts a
             * numeric string such as "3", but a non-numeric string fails parsing.
             */
            private int batch_name;
            private String press_name;

            public int getBook_type() {
                return book_type;
            }

            public void setBook_type(int book_type) {
                this.book_type = book_type;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public int getBatch_name() {
                return batch_name;
            }

            public void setBatch_name(int batch_name) {
                this.batch_name = batch_name;
            }

            public String getPress_name() {
                return press_name;
            }

            public void setPress_name(String press_name) {
                this.press_name = press_name;
            }

            public int getLink_type() {
                return link_type;
            }

            public void setLink_type(int link_type) {
                this.link_type = link_type;
            }

            public String getLink_uuid() {
                return link_uuid;
            }

            public void setLink_uuid(String link_uuid) {
                this.link_uuid = link_uuid;
            }

            public int getView_num() {
                return view_num;
            }

            public void setView_num(int view_num) {
                this.view_num = view_num;
            }

            /**
             * Kept as text exactly as received; nothing here checks its format.
             */
            private String link_uuid;

            public int getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }

            public String getSuit_course_arr() {
                return suit_course_arr;
            }

            public void setSuit_course_arr(String suit_course_arr) {
                this.suit_course_arr = suit_course_arr;
            }

            public String getCw_type_name() {
                return cw_type_name;
            }

            public void setCw_type_name(String cw_type_name) {
                this.cw_type_name = cw_type_name;
            }
        }

        /**
         * Element type of baidu_list. Its counts are Integer rather than int, so a missing or null
         * download_count or view_count stays null instead of becoming 0.
         */
        public static class Baidu_listBean {

            private String url;
            private String doc_id;
            private Integer download_count;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDoc_id() {
                return doc_id;
            }

            public void setDoc_id(String doc_id) {
                this.doc_id = doc_id;
            }

            /**
             * May return null; unboxing it into an int without a null check throws a
             * NullPointerException.
             */
            public Integer getDownload_count() {
                return download_count;
            }

            public void setDownload_count(Integer download_count) {
                this.download_count = download_count;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Same boxing rule as download_count: null when the key is absent or the value is
             * null.
             */
            public Integer getView_count() {
                return view_count;
            }

            public void setView_count(Integer view_count) {
                this.view_count = view_count;
            }

            private String thumb;
            private String title;
            private String type;
            private Integer view_count;
        }

        /**
         * Element type of recommend. id and press_id are boxed like the counts in Baidu_listBean
         * and can be null when their keys are missing.
         */
        public static class RecommendBean {

            private Integer id;
            /**
             * Accepts either the key isbn or ISBN when reading and writes isbn when serializing;
             * if one JSON object carries both keys, the value that appears later in the object is
             * kept.
             */
            @SerializedName(value = "isbn", alternate = {"ISBN"})
            private String isbn;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            /**
             * Returns null rather than 0 when press_id was absent, so callers comparing it with an
             * int need a null check first.
             */
            public Integer getPress_id() {
                return press_id;
            }

            public void setPress_id(Integer press_id) {
                this.press_id = press_id;
            }

            private String cover;
            private String book_name;
            private Integer press_id;
        }
    }

    public static class BookExcellentBean {

        @SerializedName("excellent_name")
        private String excellentName;
        @SerializedName("excellent_img")
        private String excellentImg;
        /**
         * Plain text; the bean does not restrict which values it may hold.
         */
        @SerializedName("source_type")
        private String sourceType;
        /**
         * Kept as a String, so Gson expects a string value under source_json and does not parse
         * its contents further; a JSON object or array there would make parsing throw.
         */
        @SerializedName("source_json")
        private String sourceJson;
        /**
         * Plain int, so a missing excellent_level leaves 0.
         */
        @SerializedName("excellent_level")
        private int excellentLevel;

        public String getExcellentName() {
            return excellentName;
        }

        public void setExcellentName(String excellentName) {
            this.excellentName = excellentName;
        }

        public String getExcellentImg() {
            return excellentImg;
        }

        public void setExcellentImg(String excellentImg) {
            this.excellentImg = excellentImg;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceJson() {
            return sourceJson;
        }

        public void setSourceJson(String sourceJson) {
            this.sourceJson = sourceJson;
        }

        public int getExcellentLevel() {
            return excellentLevel;
        }

        /**
         * Like every setter in these beans, this only replaces the field; no range or null check
         * is applied.
         */
        public void setExcellentLevel(int excellentLevel) {
            this.excellentLevel = excellentLevel;
        }
    }
}
