/*
 * Loads one page of teacher book lists from the repository using the caller's query map and
 * publishes the result through data, which the activity observes.
 */
package com.fenvonix.teacher.ui.booklist

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglBooklistApiRepository

import javax.inject.Inject

class TeacherBookListMoreViewModel @Inject constructor(
    private val repository: CxglBooklistApiRepository
) : BaseViewModel() {
    /**
     * Holds the latest paged result. The activity reads its success, tipErrorMsg and errorWithCode
     * fields.
     */
    val data = MutableLiveData<ResultModel<PagingBean<CommonBookListItemBean>>>()

    /**
     * 获取教师书单列表
     */
    fun loadBookList(map: Map<String, Any?>) {
        doNet(data) {
            repository.getTeacherBookListMore(map)
        }
    }
}
