/*
 * Holds one book's detail record as plain fields with getters and setters and no logic. It covers
 * identity and bibliographic data, press and level data, a set of int flags, application limits,
 * flash video data, and teacher and school names. No field has a mapping annotation, so any
 * name-based JSON mapping binds keys by these exact snake_case names, and renaming a field or
 * accessor changes the key it reads. Primitive fields default to 0 when never set, while String
 * and Object fields stay null.
 */
package com.fenvonix.student.bean.bookselect;

public class BookDetail {
    /**
     * Ids are primitive ints, so an absent id reads as 0 rather than null and cannot be told apart
     * from a real 0.
     */
    private int book_id;
    private String book_name;
    private String author;
    /**
     * Spelled in upper case here, while the search result entry spells it isbn, so the two beans
     * do not share one accessor spelling for this value.
     */
    private String ISBN;
    /**
     * Kept as a String, so any arithmetic or comparison needs parsing first, and a non-numeric
     * value would fail at that point.
     */
    private String original_price;
    private int press_id;
    private String book_version;
    /**
     * A String date, unlike the search entry's publish_time, which is a long that the search
     * adapter multiplies by 1000. The two cannot be handled the same way.
     */
    private String publish_date;
    private int construction_id;
    private int book_level;
    /**
     * The is_ fields are ints rather than booleans. An unset value reads as 0, so code that tests
     * for 1 treats missing data as false.
     */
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
    private int flash_id;
    /**
     * Typed Object, so whatever the mapper produces for this value (a string, number, map or null)
     * is stored unconverted. Callers must check its type before casting.
     */
    private Object flash_cover;
    private Object flash_url;
    /**
     * Stored as any int value. Nothing here limits it to particular values.
     */
    private int press_stylebook;
    private int ba_stylebook;
    /**
     * Also typed Object, so a missing application id reads as null rather than 0, unlike the int
     * id fields.
     */
    private Object apply_id;
    /**
     * A String, even though it is named like the int is_ flags, so it cannot be compared with 1
     * directly and any check must compare text.
     */
    private String is_reading_chapter;
    private String reading_chapter;
    private int is_authentication;
    /**
     * Another price kept as text, so it must be parsed before any numeric comparison.
     */
    private String style_max_price;
    /**
     * These three limits are ints that default to 0, so an unset limit cannot be told apart from a
     * limit of zero.
     */
    private int last_apply_day;
    private int year_apply_max;
    private int once_apply_max_sum;
    /**
     * Typed Object like the flash fields, so read it with a type check rather than a blind cast to
     * String.
     */
    private Object author_introduction;
    private int is_stylebook;
    private int is_stylebook_apply;
    private int is_flash_user;
    private int fu_id;
    /**
     * Goes with fu_id, but the bean stores the two independently and does not check that they
     * match.
     */
    private String fu_course_name;
    private String book_parent_type;
    private String book_type;
    /**
     * Only the level name is held here, next to the numeric book_level, and nothing in this class
     * keeps the two consistent.
     */
    private String book_level_name;
    private int select_school_num;
    private String teacher_name;
    private String school_name;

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

    public int getFlash_id() {
        return flash_id;
    }

    public void setFlash_id(int flash_id) {
        this.flash_id = flash_id;
    }

    /**
     * Returns the raw stored Object. No cast or conversion happens here.
     */
    public Object getFlash_cover() {
        return flash_cover;
    }

    public void setFlash_cover(Object flash_cover) {
        this.flash_cover = flash_cover;
    }

    /**
     * Same as the cover: the caller must check the type before using the value as a URL string.
     */
    public Object getFlash_url() {
        return flash_url;
    }

    public void setFlash_url(Object flash_url) {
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

    public Object getApply_id() {
        return apply_id;
    }

    public void setApply_id(Object apply_id) {
        this.apply_id = apply_id;
    }

    /**
     * Returns this String flag as stored. An empty string and null are distinct values here.
     */
    public String getIs_reading_chapter() {
        return is_reading_chapter;
    }

    public void setIs_reading_chapter(String is_reading_chapter) {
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

    public Object getAuthor_introduction() {
        return author_introduction;
    }

    public void setAuthor_introduction(Object author_introduction) {
        this.author_introduction = author_introduction;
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

    /**
     * Setters assign without validation, so nulls and empty strings are stored as given.
     */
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
}
