/*
 * Holds two LiveData streams: the new-book list and the result of a task call. Each is filled by
 * `doNet` with the repository call that matches it, using a parameter map the caller builds.
 * `insertHistory` records a search term with its type on the IO dispatcher inside
 * `viewModelScope`. Nothing is posted back for that insert, and the work is cancelled when the
 * ViewModel is cleared.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.FinishTaskBean
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.drarero.model.ResultModel
import com.drarero.model.SpecialBookParentBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewBookViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
    private val historyDataSource: SearchHistoryDataSource
) : BaseViewModel() {

    val bookListData = MutableLiveData<ResultModel<SpecialBookParentBean<NewBookItemBean>>>()

    val finishTaskData = MutableLiveData<ResultModel<FinishTaskBean>>()

    fun loadData(map: Map<String, Any>) {
        doNet(bookListData) {
            repository.getNewBookListData(map)
        }
    }

    /**
     * Unlike `loadData`, this publishes into `finishTaskData`, so observers of the book list are
     * not notified.
     */
    fun doTask(map: Map<String, Any>) {
        doNet(finishTaskData) {
            repository.doTask(map)
        }
    }

    /**
     * The call returns at once. The database write happens later on a background thread.
     */
    fun insertHistory(searchStr: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.addHistory(SearchHistory(searchStr, type))
        }
    }
}
