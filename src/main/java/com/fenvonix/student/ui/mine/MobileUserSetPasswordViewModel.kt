/*
 * Backs a screen where a mobile user requests a verification code and then sets a password with
 * it. Both calls run on Dispatchers.IO in viewModelScope and hand the use case a LiveData to carry
 * the result, so the screen observes that LiveData rather than a return value.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.VCodeBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.LoginUserCase
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MobileUserSetPasswordViewModel @Inject constructor(private val loginUserCase: LoginUserCase) :
    BaseViewModel() {
    private val _sendVCodeData = MutableLiveData<ResultModel<VCodeBean?>>()
    /**
     * This exposes the mutable backing field, so observers could also write to it.
     */
    val sendAuthCode: MutableLiveData<ResultModel<VCodeBean?>>
        get() = _sendVCodeData

    private val _setPassword = MutableLiveData<ResultModel<String?>>()
    val setPassword: MutableLiveData<ResultModel<String?>>
        get() = _setPassword


    fun sendVCode(roleType: Int, mobileNo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loginUserCase.sendVCode(
                    2,
                    roleType,
                    mobileNo,
                    sendAuthCode
                )
            } catch (e: Exception) {
                // Failures are only logged, and this method posts nothing, so observers see no
                // error.
                e.printStackTrace();
            }
        }
    }

    fun setPassword(password: String, vCode: String, mobile: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loginUserCase.setPassword(
                    password,
                    vCode,
                    mobile,
                    setPassword
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
