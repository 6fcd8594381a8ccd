/*
 * Holds the string keys that LiveDataEventBus posters and observers share, one constant per event
 * such as payment, sharing, login, course, homework and digital book updates. Every value here is
 * distinct, so no two events share a key. Values do not follow the constant names mechanically:
 * CHANGE_COURSE_INFO_SUCCESS is "addOrEditCourseInfoSuccess" and
 * ACTIVATE_DIGITAL_BOOK_SUCCESS_FLAG uses snake case, so trace a raw string by its value. The two
 * addRes2CourseSuccess keys share one description and differ only in the _0 and _1 suffix, which
 * is what tells their observers apart.
 */
package com.fenvonix.teacher.config

/**
 * 定义 LiveDataEventBus 通信的 key
 */
object LiveDataKey {

    /**
     * 教师 - 调用微信支付后， 通知H5更新
     * */
    const val CALL_NATIVE_PAY_SEND_MESSAGE = "callNativePaySendMessage"

    /**
     * 教师 - 调用微信分享后， 微信分享结果回调
     * */
    const val SHARE_2_WX_ACTION_RESULT = "share2WxActionResult"

    /**
     * 教师 - 授权微信登录后， 微信登录结果回调
     * */
    const val LOGIN_WX_ACTION_RESULT = "loginWxResultAction"

    /**
     * 教师 - 全局Action 打开未读消息数量拉取
     * */
    const val OPEN_UN_READ_MSG_FLAG_ACTION = "openUnReadMsgFlagAction"

    /**
     * 未读消息数量 全局action
     * */
    const val UN_READ_MSG_COUNT_ACTION = "unReadMsgCountAction"

    /**
     * 教师 - 选择个人角色成功 全局action
     * */
    const val USER_PERSONALISE_FLAG_CHANGE_ACTION = "userPersonaliseFlagChange"

    /**
     * 新增课程创建课程成功后action
     * */
    const val STUDENT_CREATE_COURSE_SUCCESS = "createCourseSuccess"

    /**
     * 创建作业或考试成功后action
     * */
    const val TEACHER_CREATE_HOMEWORK_OR_EXAM_SUCCESS = "courseCreateHomeworkOrExamSuccess"

    /**
     * 修改课程信息成功后action, 标记刷新编辑作业、考试列表
     * */
    const val CHANGE_COURSE_INFO_SUCCESS = "addOrEditCourseInfoSuccess"

    /**
     * 学生学习任务添加成功后action
     * */
    const val STUDENT_ADD_RES_2_COURSE_SUCCESS_0 = "addRes2CourseSuccess_0"

    /**
     * 学生学习任务添加成功后action
     * */
    const val STUDENT_ADD_RES_2_COURSE_SUCCESS_1 = "addRes2CourseSuccess_1"

    /**
     * H5学习任务添加成功后action
     * */
    const val H5_ADD_RES_2_COURSE_SUCCESS = "h5AddRes2CourseSuccess"

    /**
     * 学生同步选择课程successAction
     * */
    const val SYNC_SELECTED_COURSE_SUCCESS = "syncSelectedCourseSuccess"

    /**
     * 添加或编辑课堂活动任务成功后Action
     * */
    const val ADD_OR_EDIT_COURSE_CENTER_TASK_SUCCESS = "addOrEditCourseCenterTaskSuccess"

    /**
     * 添加课件资源到课程成功后Action
     * */
    const val ADD_COURSE_RES_TO_COURSE_SUCCESS = "addCourseRes2CourseSuccess"

    /**
     * 用户添加书单、修改个人信息后未读消息数刷新
     * */
    const val USE_CHANGE_BOOK_LIST_INFO_SUCCESS = "userChangeBookListInfoSuccess"

    /**
     * 用户添加书单后刷新书单列表
     * */
    const val USER_ADD_BOOK_LIST_SUCCESS = "userAddBookListSuccess"

    /**
     * 课程详情-互动通知前往Action
     * */
    const val REFRESH_COURSE_DETAILS_INTERACTION_LIST_FLAG = "refreshCourseDetailsInteractionList"

    /**
     * 课程详情-讨论前往Action
     * */
    const val REFRESH_COURSE_DETAILS_DISCUSS_LIST_FLAG = "refreshCourseDetailsDiscussList"

    /**
     * 激活数字教材成功后刷新数字教材列表
     * */
    const val ACTIVATE_DIGITAL_BOOK_SUCCESS_FLAG = "activate_digital_book_success"

    /**
     * 课程详情-开启、解除重做按钮
     * */
    const val TEACHER_SET_STUDENT_RE_DO_SUCCESS_FLAG = "teacherSetStudentRedoSuccessFlag"

    /**
     * 数字平台修改教材与课程关联
     * */
    const val CHANGE_DIGITAL_BOOK_FOR_DIGITAL_PLATFORM_FLAG = "changeDigitalBook4DigitalPlatform"

    /**
     * 数字平台删除收藏后刷新教材列表
     * */
    const val REMOVE_DIGITAL_BOOK_FOR_COLLECT_FLAG = "removeDigitalBook4Collect"

    /**
     * 分发数字教材到班级
     * */
    const val DISTRIBUTE_DIGITAL_BOOK_2_CLASS_SUCCESS = "distributeDigitalBook2Class"

    /**
     * 教师添加班级到课程
     * */
    const val TEACHER_ADD_CLASS_4_COURSE_SUCCESS_FLAG = "teacherAddClass4CourseSuccessFlag"

    /**
     * 添加数字教材到课程
     * */
    const val ADD_DIGITAL_BOOK_TO_COURSE_SUCCESS = "addDigitalBook2CourseSuccess"

    /**
     * 添加数字课件到课程
     * */
    const val ADD_DIGITAL_COURSEWARE_TO_COURSE_SUCCESS = "addDigitalCourseware2CourseSuccess"

    /**
     * 数字教材支付成功
     * */
    const val PAY_DIGITAL_BOOK_SUCCESS = "payDigitalBookSuccess"

    /**
     * The only key here without a doc comment; its value is the constant name in camel case.
     */
    const val SUBMIT_SGS_ACTION = "submitSgsAction"
}
