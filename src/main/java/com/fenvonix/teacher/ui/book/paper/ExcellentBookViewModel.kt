package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.ExcellentBookItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every page request shares excellentBookListData. A newer request cancels the one still running,
 * so only the latest request's reply reaches observers.
 */
class ExcellentBookViewModel @Inject constructor(private val repository: TeacherAppApiRepository,
                                                 private val historyDataSource: SearchHistoryDataSource) : BaseViewModel(){

    val excellentBookListData = MutableLiveData<ResultModel<PagingBean<ExcellentBookItemBean>>>()
    private var listJob: Job? = null
    fun getExcellentBookListData(map: Map<String, Any>) {
        // Cancels the request still running, so its old reply cannot land as a later page.
        listJob?.cancel()
        listJob = doNet(excellentBookListData) {
            repository.getExcellentBookListData(map)
        }
    }

    // 往数据表中插入搜索关键词
    fun insertHistory(searchStr: String, type: Int) {
        // Dispatchers.IO keeps the database write off the main thread. viewModelScope cancels the
        // insert if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.addHistory(SearchHistory(searchStr, type))
        }
    }


}
