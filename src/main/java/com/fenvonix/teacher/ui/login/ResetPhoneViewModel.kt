/*
 * Sends four phone-related requests for the login screens: sending a verification code, checking
 * whether a phone number exists, verifying user details and replacing the login phone. Each public
 * method passes one repository call to the inherited doNet together with its own LiveData field.
 * Observers can therefore tell which request a ResultModel belongs to.
 */
package com.fenvonix.teacher.ui.login

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ResetPhoneViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository
) : BaseViewModel() {
    val sendVCodeData = MutableLiveData<ResultModel<Any>>()
    val userExistData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    val userInfoData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    /**
     * Receives the result of replaceUserLoginPhone, which is the only request here that is built
     * from a map allowing null values.
     */
    val changePhoneData  = MutableLiveData<ResultModel<Any>>()

    fun sendVcode(map: Map<String, Any>) {
        doNet(sendVCodeData) {
            teacherAppApiRepository.sendVcode(map)
        }
    }

    fun verifyPhoneExist(phoneNum: String) {
        doNet(userExistData) {
            teacherAppApiRepository.verifyPhoneExist(phoneNum)
        }
    }

    fun verUserInfo(map: Map<String, Any>) {
        doNet(userInfoData) {
            teacherAppApiRepository.verifyUserInfo(map)
        }
    }

    /**
     * The map's value type is Any?, so callers may include null fields, unlike sendVcode and
     * verUserInfo.
     */
    fun replaceUserLoginPhone(map: Map<String, Any?>) {
        doNet(changePhoneData) {
            teacherAppApiRepository.replaceUserLoginPhone(map)
        }
    }
}
