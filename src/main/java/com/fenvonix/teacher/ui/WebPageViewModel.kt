/*
 * Passes the caller's map unchanged to NewApiRepository.doTask through BaseViewModel's doNet.
 * finishTaskData is the LiveData handed to doNet for the FinishTaskBean result.
 */
package com.fenvonix.teacher.ui

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.data.repository.NewApiRepository
import com.drarero.model.FinishTaskBean
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject

class WebPageViewModel @Inject constructor(private val repository: NewApiRepository) : BaseViewModel() {
    val finishTaskData = MutableLiveData<ResultModel<FinishTaskBean>>()

    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData) {
            repository.doTask(map)
        }
    }
}
