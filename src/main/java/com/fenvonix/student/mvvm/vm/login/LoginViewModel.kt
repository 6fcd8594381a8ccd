/*
 * Handles login by account and password, and login from a parameter map. Each call runs through
 * requestIO and hands the case a separate LiveData. A screen can tell password results from
 * map-based results by which field it observes.
 */
package com.fenvonix.student.mvvm.vm.login

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.ext.requestIO
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.LoginUserCase
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val case: LoginUserCase) : BaseViewModel() {

    private val _loginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()
    private val _openLoginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()
    /**
     * Typed as MutableLiveData and set to the private field itself, so callers share the instance
     * the case writes to.
     */
    val loginData: MutableLiveData<ResultModel<UserLoginInfoBean>> = _loginData
    val openLoginData: MutableLiveData<ResultModel<UserLoginInfoBean>> = _openLoginData

    fun passwordLogin(roleType: RoleType, account: String, password: String) {
        requestIO {
            case.passwordLogin(account, password, roleType.userType, _loginData)
        }
    }

    fun openLogin(map: Map<String, Any>) {
        requestIO {
            // The map is forwarded as given, and no keys or values are checked here.
            case.openLogin(map, _openLoginData)
        }
    }
}
