/*
 * Runs login and account calls for callers that supply a LiveData to receive the outcome. Each
 * public suspend method passes its arguments unchanged to a private request method. That method
 * awaits one call on the injected CxApiRepository and hands the result to postV on the caller's
 * MutableLiveData. The class keeps no state between calls, so they need no set order and may run
 * independently. No step catches errors, so an exception from the repository reaches the caller
 * and nothing is posted to the LiveData.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import androidx.lifecycle.MutableLiveData
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.teacher.data.bean.VCodeBean
import com.fenvonix.teacher.data.bean.VerifyPhoneExistBean
import com.drarero.model.CxResponseBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import javax.inject.Inject

/**
 * Built by injection with the repository as its only dependency; since nothing is stored between
 * calls, one instance can serve all of them.
 */
class LoginUserCase @Inject constructor(private val repository: CxApiRepository) {

    /**
     * The LiveData carries a String result, and the private method casts the repository's response
     * to fit it.
     */
    suspend fun setPassword(password: String, vCode: String, mobile: String,data: MutableLiveData<ResultModel<String>>) {
        requestSetPassword(password, vCode, mobile, data)
    }

    suspend fun sendVCode(
        type: Int,
        roleType: Int,
        phoneNum: String,
        data: MutableLiveData<ResultModel<VCodeBean>>
    ) {
        requestSendVCode(type, roleType, phoneNum, data)
    }

    suspend fun verifyPhoneExist(
        mobile: String,
        roleType: Int,
        data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>
    ) {
        requestVerifyPhoneExist(mobile, roleType, data)
    }

    suspend fun verifyUserInfo(
        mobile: String,
        roleType: Int,
        schoolId: Int,
        name: String,
        code: String,
        data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>
    ) {
        requestVerifyUserInfo(mobile, roleType, schoolId, name, code, data)
    }

    suspend fun replaceUserLoginPhone(
        roleType: Int,
        mobile: String,
        sendCode: String,
        userId: Int,
        data: MutableLiveData<ResultModel<Any>>
    ) {
        requestReplaceUserLoginPhone(roleType, mobile, sendCode, userId, data)
    }

    suspend fun openLogin(
        map: Map<String, Any>,
        data: MutableLiveData<ResultModel<UserLoginInfoBean>>
    ) {
        requestOpenLogin(map, data)
    }

    suspend fun passwordLogin(
        userName: String,
        password: String,
        roleType: Int,
        data: MutableLiveData<ResultModel<UserLoginInfoBean>>
    ) {
        requestPasswordLogin(userName, password, roleType, data)
    }

    suspend fun authCodeLogin(
        roleType: Int,
        mobile: String,
        authCode: String,
        data: MutableLiveData<ResultModel<UserLoginInfoBean>>
    ) {
        requestAuthCodeLogin(roleType, mobile, authCode, data)
    }


    /**
     * The map reaches the repository as given, so the caller chooses every key and value of the
     * open login request.
     */
    private suspend fun requestOpenLogin(
        map: Map<String, Any>,
        data: MutableLiveData<ResultModel<UserLoginInfoBean>>
    ) {
        val result = repository.openLogin(map)
        data.postV(result)
    }

    private suspend fun requestPasswordLogin(
        userName: String,
        password: String,
        roleType: Int,
        data: MutableLiveData<ResultModel<UserLoginInfoBean>>
    ) {
        // The server receives the user name under the key mobile, whatever the caller passes as
        // userName, and roleType under role_type.
        val result = repository.passwordLogin(mapOf("mobile" to userName, "password" to password, "role_type" to roleType))
        data.postV(result)
    }

    private suspend fun requestAuthCodeLogin(
        roleType: Int,
        mobile: String,
        authCode: String,
        data: MutableLiveData<ResultModel<UserLoginInfoBean>>
    ) {
        // The fourth argument is fixed at 0 on this path, so callers of authCodeLogin cannot set
        // it.
        val result = repository.authCodeLogin(roleType, mobile, authCode, 0)
        data.postV(result)
    }

    private suspend fun requestReplaceUserLoginPhone(
        roleType: Int,
        mobile: String,
        sendCode: String,
        userId: Int,
        data: MutableLiveData<ResultModel<Any>>
    ) {
        val result = repository.getReplaceUserLoginPhone(roleType, mobile, sendCode, userId)
        data.postV(result)
    }

    private suspend fun requestSetPassword(password: String, vCode: String,mobile: String,data: MutableLiveData<ResultModel<String>>){
        val result = repository.setPassword(password,vCode,mobile)
        // The cast's type argument is not checked at run time, so only the CxResponseBean class is
        // verified before postV; the suppression silences the warning this unchecked cast raises.
        @Suppress("UNCHECKED_CAST")
        data.postV(result as CxResponseBean<String>)
    }

    private suspend fun requestSendVCode(type: Int, roleType: Int, phoneNum: String,data: MutableLiveData<ResultModel<VCodeBean>>){
        val result = repository.sendVCode(type,roleType,phoneNum)
        data.postV(result)
    }


    private suspend fun requestVerifyPhoneExist(mobile: String, roleType: Int,data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>){
        val result = repository.getVerifyPhoneExist(mobile,roleType)
        data.postV(result)
    }

    private suspend fun requestVerifyUserInfo(mobile: String, roleType: Int, schoolId: Int,name: String, code: String,
                                              data: MutableLiveData<ResultModel<VerifyPhoneExistBean>>){
        // The verification result uses the same VerifyPhoneExistBean type as verifyPhoneExist, so
        // both can feed LiveData of the same type.
        val result = repository.getVerifyUserInfo(mobile,roleType,schoolId,name,code)
        data.postV(result)
    }

}
