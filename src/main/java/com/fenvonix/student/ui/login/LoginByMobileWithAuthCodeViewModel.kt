/*
 * A view model for logging in with a mobile number and a texted code. Both actions run on an IO
 * coroutine in viewModelScope and hand the call, plus a LiveData, to LoginUserCase. That LiveData
 * is the one the screen observes, so the use case delivers the result by writing into it.
 * Exceptions are only printed here.
 */
package com.fenvonix.student.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.bean.enums.RoleType
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.data.bean.VCodeBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.LoginUserCase
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginByMobileWithAuthCodeViewModel @Inject constructor(
    private val case: LoginUserCase
) : BaseViewModel() {
    private val _sendVCodeData = MutableLiveData<ResultModel<VCodeBean>>()
    /**
     * Exposes the mutable instance itself, so observers can also write it.
     */
    val sendAuthCode = _sendVCodeData

    private val _loginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()
    val loginData = _loginData
    fun sendVCode(roleType: RoleType, mobileNo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.sendVCode(6, roleType.userType, mobileNo, sendAuthCode)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun authCodeLogin(roleType: RoleType, mobileNo: String, authCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This runs off the main thread, where LiveData.setValue throws, so the result has
                // to reach loginData through postValue.
                case.authCodeLogin(roleType.userType, mobileNo, authCode, loginData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
