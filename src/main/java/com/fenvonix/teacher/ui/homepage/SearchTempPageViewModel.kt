/*
 * Backs a search screen: hot-search and keyword-match requests are handed to the base class's
 * doNet together with the LiveData meant for their results, while search history is added, deleted
 * and read through the history data source on the IO dispatcher. Insert and delete calls post
 * nothing, so a caller must call getSearchHistoryByType again to see the updated list.
 */
package com.fenvonix.teacher.ui.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.ResultModel
import com.drarero.model.SearchHotBean
import com.drarero.model.SearchKeywordMatchingBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTempPageViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
    private val historyDataSource: SearchHistoryDataSource
) : BaseViewModel() {

    val hotSearchListData: MutableLiveData<ResultModel<List<SearchHotBean>>> = MutableLiveData()
    val liveSearchListData: MutableLiveData<ResultModel<List<SearchKeywordMatchingBean>>> =
        MutableLiveData()

    /**
     * Filled only by getSearchHistoryByType, with the rows for one type.
     */
    val searchHistoryData: MutableLiveData<List<SearchHistory>> = MutableLiveData()

    fun getHotSearchByFrom(map: Map<String, Any>) {
        doNet(hotSearchListData) {
            repository.getHotSearchByFrom(map)
        }
    }

    fun getLiveSearch(map: Map<String, Any?>) {
        doNet(liveSearchListData) {
            repository.getLiveSearch(map)
        }
    }


    /**
     * Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared before it
     * runs.
     */
    fun insertHistory(searchStr: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // the third field keeps its default value
            historyDataSource.addHistory(
                SearchHistory(
                    content = searchStr, type = type
                )
            )
        }
    }

    fun deleteHistory(searchHistory: SearchHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.deleteHistory(searchHistory)
        }
    }

    fun deleteAllByType(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.deleteTypeAll(type)
        }
    }

    fun getSearchHistoryByType(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = historyDataSource.queryTypeAll(type)
            // postValue is used because this runs on an IO thread, where setValue would throw.
            searchHistoryData.postValue(list)
        }
    }


}
