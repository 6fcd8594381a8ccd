/*
 * Holds the integer request codes that callers pass to the request methods and that each API
 * class's onRequestSuccess compares to decide which bean to parse. The values are written in hex
 * and are all distinct: TEACHER_LOGIN is 4 and CHANGE_CLASS_COUNT, 0x8C, is 140. A new code must
 * not reuse an existing value, or two requests would be parsed into the same bean.
 */
package com.fenvonix.student.network.app;

public class RequestAppCode {
    /**
     * The three login codes are the ones RequestApi.onRequestSuccess checks; any other code
     * reaching that class is reported as success without storing a bean.
     */
    public static final int TEACHER_LOGIN = 0x000004;                               //教师登陆
    public static final int STUDENT_LOGIN = 0x000005;                               //学生登陆
    public static final int THIRD_LOGIN = 0x000006;                               //第三方登陆

    public static final int OPEN_FACULTY_LIST = 0x000023;
    public static final int OPEN_ROOM_LIST = 0x000024;                               //实验室报名列表
    public static final int OPEN_COURSE_LIST = 0x000025;                               //开课
    /**
     * Declared out of numeric order: 0x3B is 59, which sits between SUBMIT_COURSE_BOOK (0x3A, 58)
     * and DELETE_COURSE (0x3C, 60), so check the whole class for clashes, not just the
     * neighbouring lines.
     */
    public static final int NO_BUY_BOOK = 0x00003B;                               //补充未购人员状态
    public static final int PICKER_CLASS = 0x000029;                               //首页选择班级

    //教材
    public static final int CHECK_TEACHER_SWITCH = 0x000033;
    public static final int COURSE_TEACHER_LIST = 0x000034;
    public static final int CLASS_STUDENT_LIST = 0x000035;
    public static final int EDIT_CLASS_STUDENT = 0x000036;
    public static final int PICKER_PRESS = 0x00003F;
    public static final int ADD_BOOK = 0x000040;                               //加书
    public static final int DECLARE_COURSE = 0x000041;                               //申报课程
    public static final int SELECT_BOOK = 0x000042;                               //选择教材
    public static final int APPLY_REELECTION_BOOK = 0x000043;                               //申请重选教材
    public static final int DELETE_COURSE = 0x00003C;
    public static final int EVALUATE_BOOK = 0x00003D;
    public static final int CHANGE_CLASS_COUNT = 0x00008C;//更改课程班数
    /**
     * The upper-case 0X prefix means the same as 0x. CHECK_STUDENT_SWITCH (79),
     * STUDENT_TEXTBOOK_LIST (80) and SUBMIT_STUDENT_TEXTBOOK (81) are the codes
     * StudentBookSelectionApi parses.
     */
    public static final int CHECK_STUDENT_SWITCH = 0X00004F;
    public static final int  STUDENT_TEXTBOOK_LIST=0X000050; //订教材列表
    public static final int  SUBMIT_STUDENT_TEXTBOOK=0X000051; //提交订单
    public static final int  STUDENT_TEXTBOOK_PAY_STATUS=0X000052; //支付状态
    public static final int  STUDENT_TEXTBOOK_PREPAY_STATUS=0X000053; //预支付状态

    public static final int APPOINT_COURSE=0X000057; //预约补交课程

    /**
     * 0X96 and 0X97 are 150 and 151, the highest values here; the next free value above them is
     * 152.
     */
    public static final int CHECK_TEACHER_INFO_UNANIMOUS=0X000096; //教师信息是否一致
    public static final int CHECK_STUDENT_INFO_UNANIMOUS=0X000097; //学生信息是否一致

    public static final int INIT_CLASS = 0x00005B;


    public static  final  int EDIT_COURSE_BOOK_NUM = 0x000038;
    public static  final  int ADD_CLASS = 0x000037;
    public static  final  int DEL_COURSE_BOOK = 0x000039;
    public static  final  int SUBMIT_COURSE_BOOK = 0x00003A;

}
