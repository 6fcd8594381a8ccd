/*
 * Requests a verification code for a phone number and then checks that code before a password is
 * set. Each method hands its repository call to the inherited doNet, together with its own
 * LiveData.
 */
package com.fenvonix.teacher.ui.login

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class GetPhoneCodeViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository
) : BaseViewModel() {

    /**
     * doNet receives this as its data target in verifyCode. Kotlin allows the property and the
     * function below to share one name.
     */
    val verifyCode = MutableLiveData<ResultModel<Any>>()
    val sendVcodeData = MutableLiveData<ResultModel<Any>>()

    fun sendVcode(map: Map<String, Any>) {
        doNet(data = sendVcodeData,
            repositoryInvocation = { teacherAppApiRepository.sendVcode(map) }
        )
    }

    fun verifyCode(map: Map<String, Any>) {
        doNet(data = verifyCode,
            repositoryInvocation = { teacherAppApiRepository.checkCodeForSetPassword(map) }
        )
    }


}
