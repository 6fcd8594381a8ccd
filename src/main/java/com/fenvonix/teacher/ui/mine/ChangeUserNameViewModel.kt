/*
 * Sends the updated user info through the repository via the base class's doNet. The result is
 * read from updateUserInfoData by the observer in ChangeUserNameActivity.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.FinishTaskBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ChangeUserNameViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {
    /**
     * FinishTaskBean carries the pointsNum and pointsTitle the activity uses to choose between the
     * reward dialog and closing.
     */
    val updateUserInfoData = MutableLiveData<ResultModel<FinishTaskBean>>()
    fun upUserName(map: Map<String, Any>) {
        doNet(updateUserInfoData) {
            repository.updateUserInfo(map)
        }
    }


}
