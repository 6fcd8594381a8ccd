/*
 * Collects the string keys under which the app saves and reads its persisted values. These cover
 * the privacy-agreement and login flags, user profile fields from the backend, the teacher's
 * current batch, remembered login inputs, an unread count and a cached web page path. Code that
 * writes a value and code that reads it must use the same constant. The literal text is what is
 * stored, so renaming a constant changes nothing saved, but changing its string leaves earlier
 * values under the old key. SGS_TYPE refers to SGSType, whose getSGSType maps 0 to 3 to their own
 * states and any other number to SGS_STUDENT.
 */
package com.fenvonix.teacher.config;

/**
 * app sp 存储的 key
 */
public final class AppSpKey {
    /**
     * 是否同意了用户协议
     */
    public final static String IS_AGREE_PRIVACY = "isAgree";
    /**
     * 用户是否登录
     */
    public final static String LOGIN_STATE = "login_state";
    /**
     * 用户后台最新返回的用户信息
     */
    public static final String USER_INFO_V2 = "userInfoV2";
    /**
     * 老师默认的批次id
     */
    public static final String TEACHER_CURRENT_BATCH_ID = "teacherCurrentBatchId";
    /**
     * 老师默认的批次名称
     */
    public static final String TEACHER_CURRENT_BATCH_NAME = "teacherCurrentBatchName";

    /**
     * Key for a mobile number that has no description of its own. It is a separate key from
     * LAST_LOGIN_MOBILE, so a value written under one is not seen under the other.
     */
    public final static String MOBILE_NUM = "mobileNum";

    /**
     * 倒计时已经结束的标记
     */
    public final static String COUNT_DOWN_IS_FINISH = "countDownIsFinish";
    /**
     * 认证状态，见 SGSType
     */
    public final static String SGS_TYPE = "SGSType";
    /**
     * 是否是第一次进入app
     */
    public final static String IS_FIRST_OPEN = "isFirstOpen";
    /**
     * 接口返回的token
     */
    public final static String USER_INFO = "userInfo";

    /**
     * 老师的用户id
     */
    public static final String USER_ID = "userId";
    /**
     * 老师的用户名
     */
    public static final String USER_NAME = "userName";
    /**
     * 老师的昵称
     */
    public static final String USER_NICKNAME = "userNickname";
    /**
     * 中心化接口返回的 学校id
     */
    public static final String USER_SCHOOL_ID = "userSchoolId";
    /**
     * 中心化接口返回的 学校名字
     */
    public static final String USER_SCHOOL_NAME = "userSchoolName";
    /**
     * 中心化接口返回的 老师院系id
     */
    public static final String USER_FACULTY_ID = "userFacultyId";
    /**
     * 中心化接口返回的 老师院系名称
     */
    public static final String USER_FACULTY_NAME = "userFacultyName";
    /**
     * 用户头像URL
     */
    public static final String USER_HEAD_IMG = "userHeadImg";
    /**
     * 用户最后一次，使用记忆登录的时间
     */
    public static final String USER_LAST_V_CODE_TIME = "userLastVCodeTime";
    /**
     * 用户上次登录选择的类型
     */
    public static final String LAST_LOGIN_TYPE = "lastLoginType";
    /**
     * 用户上次登录选择的手机号码
     */
    public static final String LAST_LOGIN_MOBILE = "lastLoginMobile";

    /**
     * 老师服务的主键id
     */
    public static final String USER_CLASS_ID = "userClassId";
    /**
     * 服务器生成的 数字教材平台用户主键ID
     */
    public static final String DIGITAL_BOOK_PLATFORM_COMMON_ID = "digitalBookPlatformCommonId";
    /**
     * app 在运行中，就一份的 uuid值
     */
    public static final String APP_LIVE_UUID = "appLiveUuid";
    /**
     * 上次登陆时输入的邮箱前缀
     */
    public static final String LAST_INPUT_EMAIL = "lastInputEmail";
    /**
     * 用户是否需要设置密码
     */
    public static final String USER_NEED_SET_PASSWORD = "userNeedSetPassword";
    /**
     * 未读消息数量
     */
    public static final String UN_READ_MSG_NOTIFICATION_COUNT = "unReadMsgNotificationCount";
    /**
     * 中心化接口返回的分校id
     */
    public static final String SCHOOL_STAKE = "school_stake";
    /**
     * 缓存一下H5的页面路径
     */
    public static final String NEED_RELOAD_WEB_URL = "needReloadWebUrl";
}
