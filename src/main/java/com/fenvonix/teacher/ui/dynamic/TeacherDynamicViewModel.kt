/*
 * Exposes three repository requests, each running through BaseViewModel's doNet and reporting into
 * its own MutableLiveData. The search activity calls getTeacherVideoList and observes
 * teacherDynamicVideoListData.
 */
package com.fenvonix.teacher.ui.dynamic

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.data.repository.NewApiRepository
import com.drarero.model.FinishTaskBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.TeacherDynamicItemBean
import com.cyronia.base.BaseViewModel
import javax.inject.Inject

class TeacherDynamicViewModel @Inject constructor(
    private val repository: NewApiRepository
) : BaseViewModel() {

    val teacherDynamicVideoListData: MutableLiveData<ResultModel<PagingBean<TeacherDynamicItemBean>>> =
        MutableLiveData()

    val finishTaskData: MutableLiveData<ResultModel<FinishTaskBean>> = MutableLiveData()

    val uploadVideoData: MutableLiveData<ResultModel<FinishTaskBean>> = MutableLiveData()

    /**
     * The map is passed to the repository unchanged; the caller supplies page, keyword and the
     * default parameters.
     */
    fun getTeacherVideoList(map: Map<String, Any>) {
        doNet(teacherDynamicVideoListData) {
            repository.getTeacherVideoList(map)
        }
    }

    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData) {
            repository.doTask(map)
        }
    }

    fun uploadVideo(map: Map<String, Any>) {
        doNet(uploadVideoData) {
            repository.uploadVideo(map)
        }
    }
}
