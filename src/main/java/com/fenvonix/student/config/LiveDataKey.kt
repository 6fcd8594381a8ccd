/*
 * Holds the string keys that event senders and observers must agree on; an event reaches only
 * observers that use the same value. Each value here is distinct.
 */
package com.fenvonix.student.config

object LiveDataKey {

    const val ACTIVATE_DIGITAL_BOOK_SUCCESS_FLAG = "activate_digital_book_success"//激活电子样书的成功之后事件通知标示
    const val REMOVE_DIGITAL_BOOK_FOR_COLLECT_FLAG = "removeDigitalBook4Collect"  //收藏-移除一本收藏的电子样书的通知标示
    const val ADD_DIGITAL_BOOK_TO_COURSE_SUCCESS = "addDigitalBook2CourseSuccess" //添加电子样书到课包中成功的事件通知标示
    const val DISTRIBUTE_DIGITAL_BOOK_2_CLASS_SUCCESS = "distributeDigitalBook2Class"//分配电子样书到课中成功之后的事件通知标示
    const val CHANGE_DIGITAL_BOOK_FOR_DIGITAL_PLATFORM_FLAG = "changeDigitalBook4DigitalPlatform" //收藏-移动收藏的书
    /**
     * Matching is done on the value, not on the constant name.
     */
    const val STUDENT_CREATE_COURSE_SUCCESS = "createCourseSuccess"  //老师创建课包完成之后,学生接收的通知
    /**
     * The _0 and _1 suffixes keep the two stages as separate keys, so an observer of one stage
     * does not receive the other.
     */
    const val STUDENT_ADD_RES_2_COURSE_SUCCESS_0 = "addRes2CourseSuccess_0" //学生添加资源到课包中,课包还没有创建成功,监听课包创建完成通知
    const val STUDENT_ADD_RES_2_COURSE_SUCCESS_1 = "addRes2CourseSuccess_1" //学生添加资源到课包中,老师同意创建课包通知
    const val H5_ADD_RES_2_COURSE_SUCCESS = "h5AddRes2CourseSuccess"//h5添加资源到课包的通知
    const val ADD_OR_EDIT_COURSE_CENTER_TASK_SUCCESS = "addOrEditCourseCenterTaskSuccess" //添加或者修改任务中心任务成功的通知
    const val USE_CHANGE_BOOK_LIST_INFO_SUCCESS = "userChangeBookListInfoSuccess" //用户修改书单之后的通知
    const val SYNC_SELECTED_COURSE_SUCCESS = "syncSelectedCourseSuccess"//同步选择课包成功之后的通知
    const val UN_READ_MSG_COUNT_ACTION = "unReadMsgCountAction"//未读消息
    const val OPEN_UN_READ_MSG_FLAG_ACTION = "openUnReadMsgFlagAction"//打开未读消息的通知
    const val USER_ADD_BOOK_LIST_SUCCESS = "userAddBookListSuccess" //用户添加书单成功之后的通知
    const val CALL_NATIVE_PAY_SEND_MESSAGE = "callNativePaySendMessage"//调用原生的支付宝或者微信支付的通知
    /**
     * The value says add-or-edit even though the name says change; senders and observers both go
     * through this constant.
     */
    const val CHANGE_COURSE_INFO_SUCCESS = "addOrEditCourseInfoSuccess"//修改课包通知
    const val USER_PERSONALISE_FLAG_CHANGE_ACTION = "userPersonaliseFlagChange"//用户修改个性化标签之后的通知
    const val SUBMIT_SGS_ACTION = "submitSgsAction"
}
