/*
 * Passes a verification-code request and a password-set request to LoginUserCase, each run inside
 * requestIO. Unlike the other view model, it hands the target LiveData itself to the use case, so
 * this class never posts a result on its own.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.VCodeBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.LoginUserCase
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

/**
 * describe：设置手机号码密码
 */
class MobileUserSetPasswordViewModel @Inject constructor(
    private val case: LoginUserCase
) : BaseViewModel() {

    private val _sendVCodeData = MutableLiveData<ResultModel<VCodeBean>>()
    /**
     * The public name differs from the backing field, but both refer to the same MutableLiveData.
     */
    val sendAuthCode = _sendVCodeData

    fun sendVCode(roleType: Int, mobileNo: String) {
        requestIO {
            // Every call from this class passes the fixed literal 2 as the first argument.
            case.sendVCode(
                2,
                roleType,
                mobileNo,
                sendAuthCode
            )
        }
    }

    private val _setPassword=MutableLiveData<ResultModel<String>>()
    val setPassword=_setPassword

    fun setPassword(userId: Int,roleType: Int,password:String,vCode:String,mobile:String ) {
        requestIO {
            // Because setPassword is used here as a value and not called, Kotlin resolves it to
            // the LiveData property, not to this function.
            case.setPassword(userId,roleType,password,vCode,mobile,setPassword)
        }
    }

}
