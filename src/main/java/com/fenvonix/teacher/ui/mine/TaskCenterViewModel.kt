/*
 * Loads task center data for whoever observes taskCenterData. getCenterData gives doNet from
 * BaseViewModel this LiveData and a repository call built from the default parameter map.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData

import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.TaskCenterBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

class TaskCenterViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository):BaseViewModel() {

    private val _taskCenterData = MutableLiveData<ResultModel<TaskCenterBean>>()
    val taskCenterData: MutableLiveData<ResultModel<TaskCenterBean>>
        get() = _taskCenterData

    /**
     * Each call starts a new request, and it fetches the default parameter map again every time.
     */
    fun getCenterData(){
        doNet (taskCenterData){
            teacherAppApiRepository.getTaskCenter(AppSettings.getDefaultParamMap())
        }
    }

}
