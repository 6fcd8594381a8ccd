/*
 * Sends a verification code, or sets a password for a user without one, by passing the caller's
 * map to the repository and handing the call and its result LiveData to doNet.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class MobileUserSetPasswordViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository
) : BaseViewModel() {
    private val _setPassword = MutableLiveData<ResultModel<Any>>()
    /**
     * The getter returns the backing MutableLiveData itself, so callers can also post to it.
     */
    val setPassword: MutableLiveData<ResultModel<Any>>
        get() = _setPassword

    val sendVCodeData= MutableLiveData<ResultModel<Any>>()

    fun sendVcode(map: Map<String,Any>){
        doNet(sendVCodeData) {
            teacherAppApiRepository.sendVcode(map)
        }
    }
    fun noPasswordUserSetPassword(map: Map<String,Any>){
        doNet(setPassword) {
            teacherAppApiRepository.noPasswordUserSetPassword(map)
        }
    }
}
