/*
 * Loads task center data in a background request and publishes the result through LiveData, which
 * the activity observes.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.TaskCenterBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class TaskCenterViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _taskCenterData = MutableLiveData<ResultModel<TaskCenterBean>>()

    val taskCenterData: MutableLiveData<ResultModel<TaskCenterBean>>
        get() = _taskCenterData


    /**
     * Each call posts one new result model for the repository response, so observers see every
     * reload.
     */
    fun getCenterData() {
        requestIO {
            taskCenterData.postV(cxRepository.getTaskCenter())
        }
    }


}
