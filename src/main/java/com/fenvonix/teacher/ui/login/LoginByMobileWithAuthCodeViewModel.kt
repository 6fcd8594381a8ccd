/*
 * Backs login with a phone number and a verification code. sendVcode asks the repository to send a
 * code, and authCodeLogin submits the login map. Each goes through doNet with a separate LiveData,
 * so the screen can watch the code request and the login result independently.
 */
package com.fenvonix.teacher.ui.login

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.UserLoginInfoBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * @Description: 手机验证码登录模块
 */
class LoginByMobileWithAuthCodeViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository
) : BaseViewModel() {

    val sendVCodeData = MutableLiveData<ResultModel<Any>>()

    private val _loginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()
    /**
     * Refers to the same object as _loginData, so anything written through either name reaches the
     * same observers.
     */
    val loginData = _loginData

    fun sendVcode(map: Map<String, Any>) {
        doNet(data = sendVCodeData,
            repositoryInvocation = { teacherAppApiRepository.sendVcode(map) }
        )
    }

    /**
     * 验证码登录
     */
    fun authCodeLogin(map: Map<String, Any>) {
        doNet(data = loginData,
            repositoryInvocation = { teacherAppApiRepository.doLogin(map) }
        )
    }

}
