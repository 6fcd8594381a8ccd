/*
 * Sends a verification code and changes the phone number, each by handing a repository call to the
 * base class's doNet with its own LiveData. Observers of sendVCodeData and changePhoneNumData read
 * the matching ResultModel.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ChangePhoneNumberViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {
    val sendVCodeData = MutableLiveData<ResultModel<Any>>()
    val changePhoneNumData = MutableLiveData<ResultModel<Any>>()

    /**
     * The map goes to the repository unchanged, so the caller must build the full request
     * parameters.
     */
    fun sendVcode(map: Map<String, Any>) {
        doNet(sendVCodeData) {
            repository.sendVcode(map)
        }
    }

    fun changePhoneNumber(map: Map<String, Any>) {
        doNet(changePhoneNumData) {
            repository.changePhoneNum(map)
        }
    }
}
