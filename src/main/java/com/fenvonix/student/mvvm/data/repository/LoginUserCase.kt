/*
 * Runs the login and account steps by making one CxApiRepository call per request and routing its
 * response to a LiveData supplied by the caller. Each public suspend method passes its arguments,
 * in the same order, to a private request method. That method awaits the repository call and then
 * hands the response and the caller's MutableLiveData to postV. No method returns a value, so
 * callers see results only through the LiveData they passed in. Apart from the injected repository
 * the class holds no state, and it requires no order among its calls.
 */
package com.fenvonix.student.mvvm.data.repository

import androidx.lifecycle.MutableLiveData
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.mvvm.data.bean.VCodeBean
import com.fenvonix.student.mvvm.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import javax.inject.Inject

class LoginUserCase
    /**
     * The repository is supplied by constructor injection, so the injection graph must be able to
     * provide a CxApiRepository wherever this class is requested.
     */
    @Inject
    constructor(
        private val repository: CxApiRepository,
    ) {
        // Passes userId, roleType, password, vCode and mobile unchanged to repository.setPassword,
        // and the result ends up in data as a ResultModel of String.
        suspend fun setPassword(
            userId: Int,
            roleType: Int,
            password: String,
            vCode: String,
            mobile: String,
            data: MutableLiveData<ResultModel<String>>,
        ) {
            requestSetPassword(userId, roleType, password, vCode, mobile, data)
        }

        // Sends type, roleType and phoneNum to repository.sendVCode; the resulting VCodeBean is
        // delivered through data.
        suspend fun sendVCode(
            type: Int,
            roleType: Int,
            phoneNum: String,
            data: MutableLiveData<ResultModel<VCodeBean>>,
        ) {
            requestSendVCode(type, roleType, phoneNum, data)
        }

        // Calls repository.getVerifyPhoneExist with mobile and roleType, and delivers a
        // VerifyPhoneExistBean through data.
        suspend fun verifyPhoneExist(
            mobile: String,
            roleType: Int,
            data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>,
        ) {
            requestVerifyPhoneExist(mobile, roleType, data)
        }

        // Uses the same VerifyPhoneExistBean result type as verifyPhoneExist, but also sends
        // schoolId, name and code to repository.getVerifyUserInfo.
        suspend fun verifyUserInfo(
            mobile: String,
            roleType: Int,
            schoolId: Int,
            name: String,
            code: String,
            data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>,
        ) {
            requestVerifyUserInfo(mobile, roleType, schoolId, name, code, data)
        }

        suspend fun replaceUserLoginPhone(
            roleType: Int,
            mobile: String,
            sendCode: String,
            userId: Int,
            data: MutableLiveData<ResultModel<Any>>,
        ) {
            requestReplaceUserLoginPhone(roleType, mobile, sendCode, userId, data)
        }

        // The map is sent to repository.openLogin exactly as given, so the caller must put every
        // key and value the request needs into it.
        suspend fun openLogin(
            map: Map<String, Any>,
            data: MutableLiveData<ResultModel<UserLoginInfoBean>>,
        ) {
            requestOpenLogin(map, data)
        }

        suspend fun passwordLogin(
            userName: String,
            password: String,
            roleType: Int,
            data: MutableLiveData<ResultModel<UserLoginInfoBean>>,
        ) {
            requestPasswordLogin(userName, password, roleType, data)
        }

        suspend fun authCodeLogin(
            roleType: Int,
            mobile: String,
            authCode: String,
            data: MutableLiveData<ResultModel<UserLoginInfoBean>>,
        ) {
            requestAuthCodeLogin(roleType, mobile, authCode, data)
        }

        // Each private request method has the same two steps: await the repository, then call
        // postV. Nothing catches errors, so if the repository call throws, postV is never reached
        // and the exception goes back to the caller's coroutine.
        private suspend fun requestOpenLogin(
            map: Map<String, Any>,
            data: MutableLiveData<ResultModel<UserLoginInfoBean>>,
        ) {
            val respond = repository.openLogin(map)
            postV(data, respond)
        }

        private suspend fun requestPasswordLogin(
            userName: String,
            password: String,
            roleType: Int,
            data: MutableLiveData<ResultModel<UserLoginInfoBean>>,
        ) {
            val respond = repository.passwordLogin(userName, password, roleType)
            postV(data, respond)
        }

        private suspend fun requestAuthCodeLogin(
            roleType: Int,
            mobile: String,
            authCode: String,
            data: MutableLiveData<ResultModel<UserLoginInfoBean>>,
        ) {
            val respond = repository.authCodeLogin(roleType, mobile, authCode)
            postV(data, respond)
        }

        private suspend fun requestReplaceUserLoginPhone(
            roleType: Int,
            mobile: String,
            sendCode: String,
            userId: Int,
            data: MutableLiveData<ResultModel<Any>>,
        ) {
            // Here the public name replaceUserLoginPhone maps to
            // repository.getReplaceUserLoginPhone, and the four arguments keep their order.
            val respond =
                repository.getReplaceUserLoginPhone(roleType, mobile, sendCode, userId)
            postV(data, respond)
        }

        private suspend fun requestSetPassword(
            userId: Int,
            roleType: Int,
            password: String,
            vCode: String,
            mobile: String,
            data: MutableLiveData<ResultModel<String>>,
        ) {
            val respond =
                repository.setPassword(userId, roleType, password, vCode, mobile)
            postV(data, respond)
        }

        private suspend fun requestSendVCode(
            type: Int,
            roleType: Int,
            phoneNum: String,
            data: MutableLiveData<ResultModel<VCodeBean>>,
        ) {
            val respond = repository.sendVCode(type, roleType, phoneNum)
            postV(data, respond)
        }

        private suspend fun requestVerifyPhoneExist(
            mobile: String,
            roleType: Int,
            data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>,
        ) {
            val respond = repository.getVerifyPhoneExist(mobile, roleType)
            postV(data, respond)
        }

        private suspend fun requestVerifyUserInfo(
            mobile: String,
            roleType: Int,
            schoolId: Int,
            name: String,
            code: String,
            data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>,
        ) {
            val respond = repository.getVerifyUserInfo(mobile, roleType, schoolId, name, code)
            postV(data, respond)
        }
    }
