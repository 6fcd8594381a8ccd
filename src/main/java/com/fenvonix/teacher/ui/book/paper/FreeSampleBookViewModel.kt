/*
 * Fetches a book list and submits a task, each by handing doNet a repository call and its own
 * LiveData. The two results go to separate LiveData, so observers of one never see replies meant
 * for the other.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.FinishTaskBean
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.drarero.model.ResultModel
import com.drarero.model.SpecialBookParentBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

class FreeSampleBookViewModel @Inject constructor(private val repository: TeacherAppApiRepository) : BaseViewModel() {
    val bookListData = MutableLiveData<ResultModel<SpecialBookParentBean<NationalPlanBookItemBean>>>()

    /**
     * 获取课本列表
     * @param map Map<String, Any>
     */
    fun loadData(map: Map<String, Any>) {
        // No earlier request is cancelled here, so overlapping loadData calls each run to their
        // end. The map goes unchanged to getSpecialBookListData.
        doNet(bookListData) {
            repository.getSpecialBookListData(map)
        }
    }

    val finishTaskData = MutableLiveData<ResultModel<FinishTaskBean>>()

    /**
     * 提交任务
     * @param map Map<String, Any>
     */
    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData) {
            repository.doTask(map)
        }
    }

}
