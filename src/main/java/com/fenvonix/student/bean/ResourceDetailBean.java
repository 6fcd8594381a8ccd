/*
 * Holds the full detail of one resource-centre item. This covers its identity, title, type, cover
 * and link; the school and discipline it targets; its application and collection flags; its view,
 * like and comment counters; and its preview and user-type flags. All flags and counters are ints,
 * so any value left unset reads as 0, while unset Strings read as null. Members are plain getters
 * and setters with no checks between fields. Consistency, for example between need_apply and
 * is_apply, therefore rests with whoever fills the object.
 */
package com.fenvonix.student.bean;

/**
 * 功能描述：资源中心的详情bean
 */
public class ResourceDetailBean {

    /**
     * type_id: 1,
     * id: 14,
     * title: "资源中心名称22驱蚊器", 名称
     * type: "教案",类型
     * cover: 封面
     * storage_uri: 链接
     * suit_obj_id: 0, 学校id
     * discipline_id: 0, 学科id
     * need_apply: 1, 是否需要申请：0不需要 1需要
     * is_apply: 0, 是否可以申请，按钮
     * suit_course_arr: "626,624", 适用课程id
     * suit_obj_name: "测试",     学校名称
     * brief: "测试用", 简介
     * view_num: 5,  浏览数量
     * like_num: 2, 点赞数量
     * comment_num: 4, 评论数量
     * link_type: 1, 链接类型：1链接 2附件
     * is_cert: 1,  是否出证书
     * is_collect: 0  是否收藏
     */
    private int type_id;
    /**
     * id and type_id are independent ints; nothing here links one to the other.
     */
    private int id;
    private String title;
    private String type;
    private String cover;
    /**
     * Kept as a String and never parsed, so a malformed link passes through unchanged until
     * something tries to open it.
     */
    private String storage_uri;
    private int suit_obj_id;
    private int discipline_id;
    /**
     * need_apply and is_apply are separate flags; setting one does not change the other, so the
     * caller must keep them consistent.
     */
    private int need_apply;
    private int is_apply;
    /**
     * Several course ids arrive packed into one comma-separated String rather than a list, so
     * callers must split it before looking up any course.
     */
    private String suit_course_arr;
    private String brief;
    /**
     * The counters are plain ints with no bounds; nothing here stops a setter from storing a
     * negative value or keeps them in step with user actions.
     */
    private int view_num;
    private int like_num;
    private int comment_num;
    private int link_type;
    private int is_cert;
    private String suit_obj_name;
    /**
     * Same name and type as the flag in the collect response bean, so after a collect toggle the
     * returned value can be copied here through setIs_collect.
     */
    private int is_collect;
    /** 申请时返回apply_id */
    private int apply_id;
    /**
     * is_oneline_view : 1
     * is_flash_user : 0
     * 资源预览状态：0系统资源1在线预览2预览附件
     */
    private int is_oneline_view;
    /**
     * 是否认证老师' 0 老师 1学生'
     */
    private int is_flash_user;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public int getIs_flash_user() {
        return is_flash_user;
    }

    public void setIs_flash_user(int is_flash_user) {
        this.is_flash_user = is_flash_user;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStorage_uri() {
        return storage_uri;
    }

    public void setStorage_uri(String storage_uri) {
        this.storage_uri = storage_uri;
    }

    public int getSuit_obj_id() {
        return suit_obj_id;
    }

    public void setSuit_obj_id(int suit_obj_id) {
        this.suit_obj_id = suit_obj_id;
    }

    public int getDiscipline_id() {
        return discipline_id;
    }

    public void setDiscipline_id(int discipline_id) {
        this.discipline_id = discipline_id;
    }

    public int getNeed_apply() {
        return need_apply;
    }

    public void setNeed_apply(int need_apply) {
        this.need_apply = need_apply;
    }

    public String getSuit_course_arr() {
        return suit_course_arr;
    }

    public void setSuit_course_arr(String suit_course_arr) {
        this.suit_course_arr = suit_course_arr;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public int getIs_oneline_view() {
        return is_oneline_view;
    }

    public void setIs_oneline_view(int is_oneline_view) {
        this.is_oneline_view = is_oneline_view;
    }

    public int getIs_cert() {
        return is_cert;
    }

    public void setIs_cert(int is_cert) {
        this.is_cert = is_cert;
    }

    public String getSuit_obj_name() {
        return suit_obj_name;
    }

    public void setSuit_obj_name(String suit_obj_name) {
        this.suit_obj_name = suit_obj_name;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }
}
