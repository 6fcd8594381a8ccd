/*
 * Serves a search page: remote hot-search and quick-search lists go through the inherited doNet
 * into their LiveData, and search history, grouped by an integer type, is written and read on the
 * IO dispatcher in viewModelScope. Writes never refresh searchHistoryData, so call
 * getSearchHistoryByType afterwards.
 */
package com.fenvonix.teacher.ui.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.HomeSearchQuickBaseBean
import com.drarero.model.ResultModel
import com.drarero.model.SearchHotBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeSearchTempPageViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
    private val historyDataSource: SearchHistoryDataSource
) : BaseViewModel() {

    val hotSearchListData: MutableLiveData<ResultModel<List<SearchHotBean>>> = MutableLiveData()
    val quickSearchListData: MutableLiveData<ResultModel<List<HomeSearchQuickBaseBean>>> = MutableLiveData()
    /**
     * Set only by getSearchHistoryByType, so it holds the list for the last type queried.
     */
    val searchHistoryData:MutableLiveData<List<SearchHistory>> = MutableLiveData()

    fun getHotSearchByFrom(map: Map<String, Any>) {
        doNet(hotSearchListData) {
            repository.getHotSearchByFrom(map)
        }
    }

    fun getTopQuickSearch(map: Map<String, Any>) {
        doNet(quickSearchListData) {
            repository.getTopQuickSearch(map)
        }
    }

    fun insertHistory(searchStr:String,type:Int){
        viewModelScope.launch(Dispatchers.IO){
            // Only the text and type are given; other SearchHistory fields keep their constructor
            // defaults.
            historyDataSource.addHistory(SearchHistory(searchStr, type = type))
        }
    }

    fun deleteHistory(searchHistory: SearchHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.deleteHistory(searchHistory)
        }
    }

    fun deleteAllByType(type: Int){
        viewModelScope.launch(Dispatchers.IO){
            historyDataSource.deleteTypeAll(type)
        }
    }

    fun getSearchHistoryByType(type:Int){
        viewModelScope.launch(Dispatchers.IO){
            // postValue is needed because this runs off the main thread. A query launched right
            // after an insert or delete may finish first and miss that change.
            searchHistoryData.postValue(historyDataSource.queryTypeAll(type))
        }
    }
}
