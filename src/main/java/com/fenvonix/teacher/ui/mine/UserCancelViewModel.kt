/*
 * Forwards two TeacherAppApiRepository calls, sendVcode and userCancelAccount, to doNet. Each call
 * is paired with its own MutableLiveData, so observers of sendVcodeData and userCancelData receive
 * each call's result separately.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class UserCancelViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository
) : BaseViewModel() {
    val sendVcodeData = MutableLiveData<ResultModel<Any>>()
    /**
     * The caller's map goes to the repository unchanged, with no default parameters added here.
     */
    fun sendVcode(map: Map<String, Any>) = doNet(sendVcodeData) {
        teacherAppApiRepository.sendVcode(map)
    }

    val userCancelData = MutableLiveData<ResultModel<Any>>()
    fun userCancelAccount(map: Map<String, Any>) = doNet(userCancelData) {
        teacherAppApiRepository.userCancelAccount(map)
    }

}
