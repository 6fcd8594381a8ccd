package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.CxApiService
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.mvvm.data.bean.EBookDetailsBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexHotBookBean
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.mvvm.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData

/**
 * Each request turns the service response into ResultData without a try/catch, so any exception
 * thrown by a service call reaches the caller unchanged.
 */
class CxApiRepository(private val service: CxApiService) {

    // ==========================  用户登录、验证  ===========================
    /**
     * 使用短信验证码登录
     */
    private suspend fun requestAuthCodeLogin(
        role_type: Int, //	User_type_student学生/ User_type_lecturer 讲师
        mobile: String, //	mobile
        code: String, //	短信验证码
    ): ResultData<UserLoginInfoBean> =
        service.authCodeLogin(mobile, role_type, code).let {
            // Success is judged by the body's error field, not the HTTP status. Only 200 counts,
            // and any other code becomes ErrorMessage carrying the server's msg.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 三方登录
     */
    private suspend fun requestOpenLogin(
        params: Map<String, Any>
    ): ResultData<UserLoginInfoBean> {
        return service.openLogin(params).let {
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }
    }

    /**
     * 手机密码登录
     */
    private suspend fun requestPasswordLogin(
        phone: String, //	mobile
        password: String, //	密码
        role_type: Int //	User_type_student学生/ User_type_lecturer 讲师
    ): ResultData<UserLoginInfoBean> =
        service.userPasswordLogin(phone, password, role_type).let {
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 更换手机绑定
     */
    private suspend fun requestReplaceUserLoginPhone(
        role_type: Int, //	User_type_student学生/ User_type_lecturer 老师
        mobile: String, //	mobile
        send_code: String, //	验证码
        user_id: Int, //	user_id
    ): ResultData<Any> =
        service.replaceUserLoginPhone(
            3,
            role_type,
            mobile,
            send_code,
            user_id
        ).let {
            // The leading 3 is fixed in this method, so callers cannot choose a different value
            // for that argument.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 验证手机号是否被绑定
     */
    private suspend fun requestVerifyPhoneExist(
        mobile: String,
        role_type: Int
    ): ResultData<VerifyPhoneExistBean> =
        service.verifyPhoneExist(1, mobile, role_type).let {
            // As in the other requests, only error 200 yields Success, with the fixed 1 sent ahead
            // of mobile.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 验证用户是否存在且信息一致修改
     */
    private suspend fun requestVerifyUserInfo(
        phone: String,
        role_type: Int,
        student_type: Int,
        name: String,
        number: String
    ): ResultData<VerifyPhoneExistBean> =
        service.verifyUserInfo(
            2,
            phone,
            role_type,
            student_type,
            name,
            number
        ).let {
            // The fixed 2 is always sent first, and only error 200 yields Success.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    // ==========================  电子图书  ===========================
    /**
     * 收藏取消
     */
    private suspend fun requestCollectionEbook(
        books_id: String,
        user_id: Int,
        role_type: Int,
    ): ResultData<CollectionStakeBean> =
        service.collectEbook(books_id, user_id, role_type).let {
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 教材详情
     */
    private suspend fun requestEBookDetails(
        books_id: String,
        user_id: Int,
        role_type: Int,
    ): ResultData<EBookDetailsBean> =
        service.getEBookDetails(books_id, user_id, role_type).let {
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 获取所有分类
     */
    private suspend fun requestAllClassify(
        type: Int = 1 // 1 电子书 2其他
    ): ResultData<List<CommonClassifyItemBean>> =
        if (type == 1) {
            service.getEbookAllClassify()
        } else {
            // Any type other than 1, including 0 or a negative value, takes this online-course
            // branch.
            service.getOnlineCourseAllClassify()
        }.let {
            // Both branches return the same response type, so one mapping covers either source.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 首页
     */
    private suspend fun requestEBookIndex(
        user_id: Int, //	用户id
        role_type: Int //	用户类型 User_type_student学生/ User_type_lecturer 讲师
    ): ResultData<EBookIndexBean> =
        service.getEBookIndex(user_id, role_type).let {
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 热门图书
     */
    private suspend fun requestHotBook(
        user_id: Int, //	用户id
        role_type: Int //	用户类型 User_type_student学生/ User_type_lecturer 讲师
    ): ResultData<EBookIndexHotBookBean> =
        service.getHotBook(
            2,
            user_id,
            role_type
        ).let {
            // The fixed 2 is always sent first, and only error 200 yields Success.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

}
