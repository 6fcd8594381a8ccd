/*
 * Drives password login and third-party login. Each method runs a LoginUserCase call inside
 * requestIO with its own LiveData, so the screen can tell which kind of login produced a result.
 * Both results carry a nullable UserLoginInfoBean.
 */
package com.fenvonix.student.ui.activity.login

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.bean.enums.RoleType
import com.drarero.model.UserLoginInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.LoginUserCase
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val case: LoginUserCase) : BaseViewModel() {

    private val _loginData = MutableLiveData<ResultModel<UserLoginInfoBean?>>()
    private val _openLoginData = MutableLiveData<ResultModel<UserLoginInfoBean?>>()
    /**
     * These public properties are the same mutable objects as the private fields, with their type
     * inferred as MutableLiveData.
     */
    val loginData = _loginData
    val openLoginData = _openLoginData

    // 用户登录
    fun passwordLogin(roleType: RoleType, account: String, password: String) {
        requestIO { case.passwordLogin(account, password, roleType.userType, _loginData) }
    }

    // 三方登录
    fun openLogin(map: Map<String, Any>) {
        // The map is forwarded as is. Its keys are settled between the caller and the use case.
        requestIO { case.openLogin(map, _openLoginData) }
    }
}
