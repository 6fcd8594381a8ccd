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
import kotlinx.coroutines.launch

/**
 * Every page request shares excellentBookListData, so observers must use the query map to tell
 * pages apart.
 */
class ExcellentBookViewModel @Inject constructor(private val repository: TeacherAppApiRepository,
                                                 private val historyDataSource: SearchHistoryDataSource) : BaseViewModel(){

    val excellentBookListData = MutableLiveData<ResultModel<PagingBean<ExcellentBookItemBean>>>()
    fun getExcellentBookListData(map: Map<String, Any>) {
        doNet(excellentBookListData) {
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
