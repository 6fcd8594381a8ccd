/*
 * Drives a change of login phone: the screen writes its inputs into these LiveData fields, and
 * each method reads them and has LoginUserCase run one request on the IO dispatcher, passing in
 * the LiveData that the use case fills with its result. Calls must follow the flow, because
 * replaceUserLoginPhone takes the userId from the result that verUserInfo stored in userInfoData.
 */
package com.fenvonix.student.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.VCodeBean
import com.fenvonix.student.data.bean.VerifyPhoneExistBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.LoginUserCase
import com.cyronia.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPhoneViewModel @Inject constructor(
    private val case: LoginUserCase
) : BaseViewModel() {
    /***用户类型 ***/
    val resetUserType = MutableLiveData(1)

    /***原登录手机号 ***/
    val oldPhoneNum = MutableLiveData("")

    /***原手机登录的用户信息 ***/
    val userExistData = MutableLiveData<ResultModel<VerifyPhoneExistBean>>()

    /***输入信息中选择的学校 ***/
    val selectSchoolName = MutableLiveData<String>("")
    /**
     * Starts at 0, and verUserInfo passes whatever is here, so 0 is sent when no school was
     * picked.
     */
    val selectSchoolId = MutableLiveData<Int>(0)

    /***变更手机的用户的证件号 ***/
    val userCardNum = MutableLiveData<String>("")

    /***变更手机用户的名字 ***/
    val userName = MutableLiveData<String>("")

    /***验证用户信息后用户信息 ***/
    val userInfoData = MutableLiveData<ResultModel<VerifyPhoneExistBean>>()

    /***新手机号 ***/
    val newPhoneNum = MutableLiveData<String>("")

    /***发送验证码结果 ***/
    val sendVCodeData = MutableLiveData<ResultModel<VCodeBean>>()

    /***新手机验证码 ***/
    val newPhoneVCode = MutableLiveData("")

    /***变更手机结果 ***/
    val changePhoneData = MutableLiveData<ResultModel<Any>>()

    /**
     * 发送手机验证码
     */
    fun sendVCode() {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared; each
        // call starts a new coroutine, so repeated calls can overlap.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.sendVCode(
                    3,
                    resetUserType.value!!,
                    newPhoneNum.value!!,
                    sendVCodeData
                )
            } catch (e: Exception) {
                // A null input fails a !! inside the try, so its NullPointerException lands here
                // too; it is only printed, sendVCodeData keeps its old value and observers are not
                // told.
                e.printStackTrace()
            }
        }
    }

    /**
     * 验证手机号的用户是否存在
     */
    fun verPhoneExist() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.verifyPhoneExist(
                    oldPhoneNum.value!!,
                    resetUserType.value!!,
                    userExistData
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 验证用户信息
     */
    fun verUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.verifyUserInfo(
                    oldPhoneNum.value!!,
                    resetUserType.value!!,
                    selectSchoolId.value!!,
                    userName.value!!,
                    userCardNum.value!!,
                    userInfoData
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 变更手机号
     */
    fun replaceUserLoginPhone() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the last verUserInfo result or its success payload is missing, the userId !!
                // throws before any request and the catch below swallows it.
                case.replaceUserLoginPhone(
                    resetUserType.value!!,
                    newPhoneNum.value!!,
                    newPhoneVCode.value!!,
                    userInfoData.value?.success?.userId!!,
                    changePhoneData
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
