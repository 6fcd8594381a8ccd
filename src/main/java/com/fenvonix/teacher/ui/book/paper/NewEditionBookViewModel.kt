/*
 * Routes two network requests, a paged book list and a task completion, through BaseViewModel's
 * doNet into separate LiveData fields, each request built from a caller's map, and saves search
 * terms as history rows.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.FinishTaskBean
import com.drarero.model.NewEditionBookItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewEditionBookViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
    private val historyDataSource: SearchHistoryDataSource) : BaseViewModel() {
    val bookListData = MutableLiveData<ResultModel<PagingBean<NewEditionBookItemBean>>>()
    val finishTaskData = MutableLiveData<ResultModel<FinishTaskBean>>()
    fun loadData(map: Map<String, Any>) {
        doNet(bookListData) { repository.getNewEditionBookListData(map) }
    }

    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData) { repository.doTask(map) }
    }

    fun insertHistory(searchStr: String, type: Int) {
        // Using viewModelScope with Dispatchers.IO keeps the database write off the main thread
        // and cancels it when the ViewModel is cleared, and nothing reports whether the write
        // succeeded.
        viewModelScope.launch(Dispatchers.IO) { historyDataSource.addHistory(SearchHistory(searchStr, type)) }
    }
}
