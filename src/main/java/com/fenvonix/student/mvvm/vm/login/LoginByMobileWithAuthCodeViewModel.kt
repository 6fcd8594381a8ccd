/*
 * Handles login by mobile number with a code. sendVCode and authCodeLogin each run their work
 * through requestIO and pass the shared case a LiveData that receives the ResultModel, so the
 * screen observes the result instead of getting a return value. The view model keeps no other
 * state.
 */
package com.fenvonix.student.mvvm.vm.login

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.ext.requestIO
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.mvvm.data.bean.VCodeBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.LoginUserCase
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class LoginByMobileWithAuthCodeViewModel @Inject constructor(private val case: LoginUserCase) : BaseViewModel() {
    private val _sendVCodeData = MutableLiveData<ResultModel<VCodeBean>>()
    /**
     * Exposes the same MutableLiveData instance rather than a read-only view, so anything holding
     * sendAuthCode can also set its value.
     */
    val sendAuthCode = _sendVCodeData

    private val _loginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()
    val loginData = _loginData

    fun sendVCode(roleType: RoleType, mobileNo: String) {
        requestIO {
            // The leading 6 is passed to case.sendVCode unchanged, and roleType is reduced to its
            // userType before the call.
            case.sendVCode(6, roleType.userType, mobileNo, sendAuthCode)
        }
    }

    fun authCodeLogin(roleType: RoleType, mobileNo: String, authCode: String) {
        requestIO {
            // Passes the public loginData, which is the same object as _loginData, so the result
            // reaches that field's observers.
            case.authCodeLogin(roleType.userType, mobileNo, authCode, loginData)
        }
    }
}
