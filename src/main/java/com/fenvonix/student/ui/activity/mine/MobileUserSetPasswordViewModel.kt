/*
 * Holds the two network calls behind the set-password screen and the LiveData the activity
 * observes for their results. Each method starts requestIO and passes its LiveData to
 * LoginUserCase, which fills it. The view model never sets a value itself, so the activity
 * receives whatever ResultModel the use case posts.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.VCodeBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.LoginUserCase
import com.fenvonix.student.ext.requestIO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MobileUserSetPasswordViewModel @Inject constructor(
    private val loginUserCase: LoginUserCase
) : BaseViewModel() {

    //发送验证码
    private val _sendVCodeData = MutableLiveData<ResultModel<VCodeBean>>()
    val sendAuthCode: MutableLiveData<ResultModel<VCodeBean>> = _sendVCodeData

    //设置密码
    private val _setPassword = MutableLiveData<ResultModel<String>>()
    val setPassword: MutableLiveData<ResultModel<String>> = _setPassword

    ///////////////////////////////////////////////////////////////////////////
    // 发送验证码
    ///////////////////////////////////////////////////////////////////////////
    fun sendVCode(roleType: Int, mobileNo: String) {
        //网络请求，异常捕获处理，处理异常，这里处理的是请求接口失败，或者是连接异常
        requestIO {
            // userType is fixed at 2 for every send; only roleType and the mobile number come from
            // the caller.
            loginUserCase.sendVCode(
                userType = 2,
                roleType = roleType,
                mobileNo = mobileNo,
                sendAuthCode
            )
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置密码
    ///////////////////////////////////////////////////////////////////////////
    fun setPassword(password: String, vCode: String, mobile: String) {
        //网络请求，异常捕获处理，处理异常，这里处理的是请求接口失败，或者是连接异常
        requestIO {
            // The password arrives already Base64-encoded by the activity and is passed on
            // unchanged with the code and number.
            loginUserCase.setPassword(password, vCode, mobile, setPassword)
        }
    }
}
