/*
 * Loads task center data for a user and role from the repository and publishes the outcome as a
 * ResultModel on LiveData that a screen observes. Each call to getCenterData starts work through
 * requestIO, asks CxApiRepository once and posts one ResultModel. That ResultModel fills data,
 * message, networkError or exceptionMessage depending on the kind of result. postValue delivers
 * the value to observers on the main thread.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.student.mvvm.data.bean.base.CxRequestException
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class TaskCenterViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
): BaseViewModel() {

    private val _taskCenterData: MutableLiveData<ResultModel<TaskCenterBean>> = MutableLiveData()

    val taskCenterData: MutableLiveData<ResultModel<TaskCenterBean>>
    get() = _taskCenterData

    fun getCenterData(userId: Int, roleType: Int) {
        requestIO {
            when(val result = cxRepository.getTaskCenter(userId, roleType)) {
                is ResultData.Success -> {
                    _taskCenterData.postValue(ResultModel(data = result.data))
                }
                is ResultData.ErrorMessage -> {
                    _taskCenterData.postValue(ResultModel(message = result.message))
                }
                is ResultData.Error -> {
                    // A CxRequestException is reported through message, the same field an
                    // ErrorMessage result uses. Any other exception goes to networkError, so the
                    // observer can tell the two cases apart.
                    if(result.exception is CxRequestException) {
                        _taskCenterData.postValue(ResultModel(message = result.exception.message))
                    } else {
                        _taskCenterData.postValue(ResultModel(networkError = result.exception.message))
                    }
                }
                else -> {
                    // Covers any ResultData kind other than the three handled above.
                    _taskCenterData.postValue(ResultModel(exceptionMessage = ""))
                }
            }
        }
    }

}
