/*
 * Backs the SMS verification-code login screen. Each public method takes the role's userType and
 * the user's input, passes them to LoginUserCase inside requestIO, and hands along the LiveData
 * that receives the outcome. The screen observes sendAuthCode and loginData.
 */
package com.fenvonix.student.ui.activity.login

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.bean.enums.RoleType
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.data.bean.VCodeBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.LoginUserCase
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

/**
 * #Description   短信验证码登陆
 */
class LoginByMobileWithAuthCodeViewModel @Inject constructor(private val case: LoginUserCase) : BaseViewModel() {

    private val _sendVCodeData = MutableLiveData<ResultModel<VCodeBean>>()
    /**
     * This is the same object as _sendVCodeData under another name, still typed as
     * MutableLiveData.
     */
    val sendAuthCode: MutableLiveData<ResultModel<VCodeBean>> = _sendVCodeData

    private val _loginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()
    val loginData: MutableLiveData<ResultModel<UserLoginInfoBean>> = _loginData


    /**
     * 获取验证码
     */
    fun sendVCode(roleType: RoleType, mobileNo: String) {
        // The leading 6 is a fixed value passed unchanged. Only the role's userType and the raw
        // mobile number vary per call.
        requestIO { case.sendVCode(6, roleType.userType, mobileNo, sendAuthCode) }
    }

    /**
     *  短信验证码登陆
     */
    fun authCodeLogin(roleType: RoleType, mobileNo: String, authCode: String) {
        // Passes the public loginData, which is the same instance as _loginData, so observers
        // receive the result.
        requestIO { case.authCodeLogin(roleType.userType, mobileNo, authCode, loginData) }
    }

}
