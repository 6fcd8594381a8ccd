package com.fenvonix.student.data.repository

import com.fenvonix.student.bean.quickbook.BookDetailsEntity
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.api.CxApiService
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.data.bean.VCodeBean
import com.fenvonix.student.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.data.bean.base.CxArrResponse
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.CxObjResponse
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.safeApiCall

/**
 * Every method wraps a service call in safeApiCall and maps the server's response through doNet.
 */
class CxApiRepository(
    private val service: CxApiService
) {

    //发送验证码
    suspend fun sendVCode(
        type: Int,
        roleType: Int,
        mobile: String
    ): ResultData<VCodeBean> = safeApiCall {
        doNet(service.sendVCode(type, roleType, mobile))
    }

    //获取当前登录用户需要测评列表
    suspend fun getUserNeedEvaluationList(): ResultData<SemesterAllEvaluationBean> = safeApiCall {
        // Parameters come from KtSettings.getDefaultParamMap() rather than from arguments, so the
        // request depends on current settings.
        doNet(service.getUserNeedEvaluationList(KtSettings.getDefaultParamMap()))
    }

    //获取当前登录用户需要测评的测评信息
    suspend fun getNeedEvaluationDetails(
        batchId: Int,
        bookId: Int,
        courseId: Int
    ): ResultData<NeedEvaluationDetailsBean> = safeApiCall {
        doNet(service.getNeedEvaluationDetails(batchId, bookId, courseId))
    }

    //确认当前测评
    suspend fun confirmEvaluation(map: Map<String, Any>): ResultData<String> = safeApiCall {
        doNet(service.confirmEvaluation(map))
    }

    //获取当前登录用户的所有学期
    suspend fun getSemesterList(): ResultData<List<SemesterInfoBean>> = safeApiCall {
        doNet(service.getSemesterList(KtSettings.getDefaultParamMap()))
    }

    //获取已测评列表
    suspend fun getUserHaveEvaluationList(batchId: Int): ResultData<HaveEvaluationSemesterBean> =
        safeApiCall {
            doNet(service.getUserHaveEvaluationList(batchId))
        }

    //获取当前学生已测评的测评结果
    suspend fun getHaveEvaluationDetails(
        batchId: Int,
        bookId: Int
    ): ResultData<HaveEvaluationDetailsBean> =
        safeApiCall {
            doNet(service.getHaveEvaluationDetails(batchId, bookId))
        }

    //获取书籍信息
    suspend fun getBookDetails(
        linkType: String,
        linkUuid: String,
        flashId: String
    ): ResultData<BookDetailsParentBean> = safeApiCall {
        doNet(service.getBookDetails(linkType, linkUuid, flashId))
    }

    //获取数字教材书籍信息
    suspend fun getDigitalBookDetail(isbn: String): ResultData<BookDetailsEntity> = safeApiCall {
        doNet(service.getDigitalBookDetail(isbn))
    }

    //判断当前用户手机号是否存在
    suspend fun getVerifyPhoneExist(
        mobile: String,
        roleType: Int
    ): ResultData<VerifyPhoneExistBean> = safeApiCall {
        // The first argument is the fixed value 1, while getVerifyUserInfo passes 2 in the same
        // position.
        doNet(service.verifyPhoneExist(1, mobile, roleType))
    }

    //判断用户信息是否可以登录
    suspend fun getVerifyUserInfo(
        mobile: String,
        roleType: Int,
        schoolId: Int,
        name: String,
        code: String
    ): ResultData<VerifyPhoneExistBean> = safeApiCall {
        // The fixed leading 2 sets this request apart from the phone-exist check above.
        doNet(
            service.verifyUserInfo(
                2, mobile, roleType, schoolId, name, code
            )
        )
    }

    //换绑用户的登录手机号
    suspend fun getReplaceUserLoginPhone(
        roleType: Int,
        mobile: String,
        send_code: String,
        userId: Int
    ): ResultData<Any> =
        safeApiCall {
            // The service takes userId first and send_code last, which is not the order of this
            // method's parameters.
            doNet(
                service.replaceUserLoginPhone(
                    userId, roleType, mobile, send_code
                )
            )
        }

    //账号密码登录
    suspend fun passwordLogin(
        userName: String,
        password: String,
        roleType: Int
    ): ResultData<UserLoginInfoBean> =
        safeApiCall {
            doNet(service.userPasswordLogin(userName, password, roleType))
        }

    //第三方平台登录
    suspend fun openLogin(map: Map<String, Any>): ResultData<UserLoginInfoBean> = safeApiCall {
        doNet(service.openLogin(map))
    }

    //手机号验证码登录
    suspend fun authCodeLogin(
        roleType: Int,
        mobile: String,
        authCode: String
    ): ResultData<UserLoginInfoBean> =
        safeApiCall {
            // The service expects mobile before roleType, which is the reverse of this method's
            // parameter order.
            doNet(service.authCodeLogin(mobile, roleType, authCode))
        }

    /**
     * 根据error返回数据或者错误信息
     */
    private fun <T> doNet(
        responseData: CxObjResponse<T>
    ): ResultData<T> {
        // Only code 200 counts as success. Any other code returns the server's msg as
        // ErrorMessage, and the data is ignored.
        if (responseData.error == 200) {
            // Success with data whose toString() is empty becomes NoResult rather than Success, so
            // callers must handle three outcomes.
            if (responseData.data.toString().isNotEmpty()) {
                return ResultData.Success(responseData.data)
            } else {
                return ResultData.NoResult
            }
        }
        return ResultData.ErrorMessage(responseData.msg)
    }

    /**
     * 根据error返回数据或者错误信息
     */
    private fun <T> doNet(
        responseData: CxArrResponse<T>
    ): ResultData<CxListBean<T>> {
        // This is the same rule for array responses, but the data is returned as a CxListBean<T>
        // instead of a single object.
        if (responseData.error == 200) {
            if (responseData.data.toString().isNotEmpty()) {
                return ResultData.Success(responseData.data)
            } else {
                return ResultData.NoResult
            }
        }
        return ResultData.ErrorMessage(responseData.msg)
    }
}
