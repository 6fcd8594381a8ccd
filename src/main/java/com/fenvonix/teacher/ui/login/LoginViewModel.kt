/*
 * Runs teacher login through two repository calls, doLogin and openLogin, both passed to doNet
 * with the same teacherLoginData.
 */
package com.fenvonix.teacher.ui.login

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.UserLoginInfoBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) :BaseViewModel(){

    /**
     * Shared by both login methods, so one observer handles either path but cannot tell from this
     * field which call produced a result.
     */
    val teacherLoginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()

    fun doTeacherLogin(map:Map<String, Any>){
        doNet(data = teacherLoginData , {
            repository.doLogin(map)
        })
    }

    fun openLogin(map: Map<String, Any>) {
        doNet(data = teacherLoginData, {
            repository.openLogin(map)
        })
    }


}
