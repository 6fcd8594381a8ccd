/*
 * Sends book search and task requests through the repository and stores search history. Each
 * request method passes its repository call to doNet along with the LiveData that observers read
 * for that request's result. History saving runs as a separate coroutine and exposes no result.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.CxgBookIndexBookItemBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CxgBookSearchViewModel @Inject constructor(private val repository: TeacherAppApiRepository,
                                                  private val historyDataSource: SearchHistoryDataSource
) : BaseViewModel() {
    val searchResultData = MutableLiveData<ResultModel<PagingBean<CxgBookIndexBookItemBean>>>()

    /**
     * The map goes to the repository unchanged, so the caller supplies every request parameter,
     * including any paging keys.
     */
    fun getSearchResult(map: Map<String, Any>) {
        doNet(searchResultData){
            repository.getBookSearchResultData(map)
        }
    }


    val finishTaskData =  MutableLiveData<ResultModel<FinishTaskBean>>()

    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData){
            repository.doTask(map)
        }
    }

    fun insertHistory(searchStr: String, type: Int) {
        // Runs on Dispatchers.IO so the database write stays off the main thread, and
        // viewModelScope cancels it when the ViewModel is cleared; callers get no completion
        // signal.
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.addHistory(SearchHistory(searchStr, type))
        }
    }

}
