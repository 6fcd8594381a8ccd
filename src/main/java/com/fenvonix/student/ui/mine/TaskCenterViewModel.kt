/*
 * Loads task center data from the repository on the IO dispatcher and exposes each result through
 * LiveData that the task center screen observes.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.TaskCenterBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskCenterViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) :BaseViewModel (){

    private val _taskCenterData = MutableLiveData<ResultModel<TaskCenterBean>>()
    val taskCenterData :MutableLiveData<ResultModel<TaskCenterBean>>
        get() = _taskCenterData

    fun getCenterData() {
        viewModelScope.launch (Dispatchers.IO){
            // postV is called from this background coroutine, and if getTaskCenter throws, the
            // exception is only printed and no result reaches observers.
            try { _taskCenterData.postV(cxRepository.getTaskCenter()) }
            catch (e :Exception){
                e.printStackTrace()
            }

        }
    }
}
