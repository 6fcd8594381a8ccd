/*
 * Holds the result of one finish-task request. doTask passes the map to the repository through
 * BaseViewModel.doNet and names finishTaskData as the target that observers read.
 */
package com.fenvonix.teacher.ui.common

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.FinishTaskBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

/**
 * 通用webView
 */
class WebPageViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    /**
     * 完成任务
     */
    val finishTaskData = MutableLiveData<ResultModel<FinishTaskBean>>()
    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData) { repository.doTask(map) }
    }
}
