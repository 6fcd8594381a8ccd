/*
 * Flat data holder for one flash item: ids for the item, book and press, book details such as
 * ISBN, author, name and covers, the flash title, brief, URL and duration, a link type and uuid,
 * several int flags, like, comment and view counts, price and apply-limit fields, and timing
 * strings. Every member is a plain get/set pair with no logic. Fields typed Object accept whatever
 * value is assigned, so readers must check the runtime type before casting.
 */
package com.fenvonix.student.bean.quickbook;

public class FlashInfoBean {

    /**
     * Numeric id of this item; reads 0 until setId is called, so 0 cannot be told apart from an
     * unset value.
     */
    private int id;
    /**
     * Declared as Object, so it holds whatever value was assigned, possibly null or any type;
     * callers of getBook_id must check its runtime type before casting.
     */
    private Object book_id;
    private int press_id;
    /**
     * Upper-case field name; getISBN and setISBN keep the same upper-case spelling rather than the
     * usual camel case.
     */
    private String ISBN;
    /**
     * author and book_name are Object here, unlike cover and the flash strings below, so their
     * values may be non-strings or null.
     */
    private Object author;
    private Object book_name;
    private String cover;
    private String flash_cover;
    private String flash_title;
    private String flash_brief;
    /**
     * link_type is an int code with no range check, and link_uuid is stored beside it as a
     * separate string.
     */
    private int link_type;
    private String link_uuid;
    /**
     * Also typed Object, unlike the int flags that follow, so its value is not restricted to a
     * number.
     */
    private Object is_new_pattern;
    /**
     * The is_stylebook, is_stylebook_apply and is_flash_user flags are stored as int, not boolean,
     * so any integer is accepted and each reads 0 until set.
     */
    private int is_stylebook;
    private int is_stylebook_apply;
    private int is_flash_user;
    private String flash_url;
    private String press_name;
    /**
     * is_like is an int flag, while like_sum, comment_sum and view_sum are separate counts;
     * nothing here keeps them in step, so changing is_like does not change like_sum.
     */
    private int is_like;
    private int like_sum;
    private int comment_sum;
    /**
     * Kept as a raw String; no parsing or format check is done here.
     */
    private String create_time;
    private int sort;
    private int create_user_type;
    /**
     * original_price and publish_time are Object, while style_max_price below is a String, so none
     * of the price values is held as a number.
     */
    private Object original_price;
    private Object publish_time;
    private String style_max_price;
    /**
     * last_apply_day, year_apply_max and once_apply_max_sum are plain ints with no bounds;
     * negative values are stored unchanged.
     */
    private int last_apply_day;
    private int year_apply_max;
    private int once_apply_max_sum;
    private String logo_thumbnail;
    /**
     * flash_duration and view_sum are declared last, but their accessors come first in the class;
     * the order has no effect on behavior.
     */
    private int flash_duration;
    private int view_sum;


    public int getFlash_duration() {
        return flash_duration;
    }


    public void setFlash_duration(int flash_duration) {
        this.flash_duration = flash_duration;
    }

    public int getView_sum() {
        return view_sum;
    }

    public void setView_sum(int view_sum) {
        this.view_sum = view_sum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getBook_id() {
        return book_id;
    }

    public void setBook_id(Object book_id) {
        this.book_id = book_id;
    }

    public int getPress_id() {
        return press_id;
    }

    public void setPress_id(int press_id) {
        this.press_id = press_id;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public Object getBook_name() {
        return book_name;
    }

    public void setBook_name(Object book_name) {
        this.book_name = book_name;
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

    public String getFlash_title() {
        return flash_title;
    }

    public void setFlash_title(String flash_title) {
        this.flash_title = flash_title;
    }

    public String getFlash_brief() {
        return flash_brief;
    }

    public void setFlash_brief(String flash_brief) {
        this.flash_brief = flash_brief;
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

    public Object getIs_new_pattern() {
        return is_new_pattern;
    }

    public void setIs_new_pattern(Object is_new_pattern) {
        this.is_new_pattern = is_new_pattern;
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

    public String getFlash_url() {
        return flash_url;
    }

    public void setFlash_url(String flash_url) {
        this.flash_url = flash_url;
    }

    public String getPress_name() {
        return press_name;
    }

    public void setPress_name(String press_name) {
        this.press_name = press_name;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_sum() {
        return like_sum;
    }

    public void setLike_sum(int like_sum) {
        this.like_sum = like_sum;
    }

    public int getComment_sum() {
        return comment_sum;
    }

    public void setComment_sum(int comment_sum) {
        this.comment_sum = comment_sum;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCreate_user_type() {
        return create_user_type;
    }

    public void setCreate_user_type(int create_user_type) {
        this.create_user_type = create_user_type;
    }

    public Object getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Object original_price) {
        this.original_price = original_price;
    }

    public Object getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(Object publish_time) {
        this.publish_time = publish_time;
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

    public String getLogo_thumbnail() {
        return logo_thumbnail;
    }

    public void setLogo_thumbnail(String logo_thumbnail) {
        this.logo_thumbnail = logo_thumbnail;
    }
}
