/*
 * Holds the LiveData that receives the result of a password-setting request; setPassword hands the
 * caller's map to repository.setPassword inside doNet, with setPasswordData given as the target.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
) :
    BaseViewModel() {

    val setPasswordData = MutableLiveData<ResultModel<Any>>()

    /**
     * The map is passed through unchanged, so its keys and values must already be in the form the
     * repository expects.
     */
    fun setPassword(map: Map<String, Any>) {
        doNet(setPasswordData) {
            repository.setPassword(map)
        }
    }
}
