/*
 * Holds two independent requests, each sent through doNet into its own LiveData.
 * getCxgBookIndexData fills indexData with a paged book index, and doTask fills finishTaskData
 * with a task result. Callers observe the matching field after each call.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CxgBookIndexBookParentBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.PagingObjBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class CxgBookIndexViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val indexData: MutableLiveData<ResultModel<PagingObjBean<CxgBookIndexBookParentBean>>> =
        MutableLiveData()

    fun getCxgBookIndexData(map: Map<String, Any>) {
        doNet(indexData) {
            repository.getCxgBookIndexData(map)
        }
    }

    /**
     * Filled only by doTask, apart from the index data.
     */
    val finishTaskData: MutableLiveData<ResultModel<FinishTaskBean>> =
        MutableLiveData()

    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData) {
            repository.doTask(map)
        }
    }

}
