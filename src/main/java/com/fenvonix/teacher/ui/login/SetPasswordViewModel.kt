/*
 * Exposes one password-setting request: setPassword passes the caller's parameter map to the
 * repository inside doNet, together with setPasswordData, the LiveData that screens observe for
 * the result.
 */
package com.fenvonix.teacher.ui.login

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class SetPasswordViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    val setPasswordData = MutableLiveData<ResultModel<Any>>()
    /* 设置密码 */
    fun setPassword(map: Map<String, Any>) {
        doNet(setPasswordData) {
            repository.setPassword(map)
        }
    }
}
