/*
 * Backs a search screen for adding books to a book list. Search and add requests go to the
 * booklist repository through BaseViewModel's doNet, each with its own LiveData to fill. Search
 * terms are saved to local history separately.
 */
package com.fenvonix.teacher.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.JoinBooklistBookItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBook2BookListSearchViewModel @Inject constructor(
        private val cxglBooklistApiRepository: CxglBooklistApiRepository,
        private val historyDataSource: SearchHistoryDataSource
        ) : BaseViewModel() {
    /**
     * Paged search results, filled by loadData; addBookData is filled by addBook.
     */
    val data = MutableLiveData<ResultModel<PagingBean<JoinBooklistBookItemBean>>>()
    val addBookData = MutableLiveData<ResultModel<Any>>()

    fun loadData(map: Map<String, Any>) {
        doNet(data){
            cxglBooklistApiRepository.searchBook2BookList(map)
        }
    }
    fun addBook(map: Map<String, Any>) {
        doNet(addBookData) {
            cxglBooklistApiRepository.addBookToList(map)
        }
    }

    fun insertHistory(searchStr: String, type: Int){
        // Runs on the IO dispatcher because the history store comes from the database layer. Being
        // launched in viewModelScope, it is cancelled if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.addHistory(SearchHistory(searchStr, type))
        }
    }
}
