/*
 * Runs book searches and add-to-list requests through the repository on IO coroutines tied to the
 * view model's lifetime, publishing each result to its own LiveData; the two calls share no state
 * and can be made in any order.
 */
package com.fenvonix.student.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.BookItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBook2BookListSearchViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    /**
     * Holds the latest search result; a failed search leaves the previous value in place.
     */
    val data: MutableLiveData<ResultModel<TempList<BookItemBean>>> = MutableLiveData()
    val addBookData: MutableLiveData<ResultModel<Any>> = MutableLiveData()

    fun loadData(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postV(repository.searchBook2BookList(map))
            } catch (e: Exception) {
                // Errors are only printed, so observers receive nothing and see no failure signal.
                e.printStackTrace()
            }
        }
    }

    fun addBook(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The map is passed to the repository unchanged, so its keys must match what
                // addBookToList expects.
                addBookData.postV(repository.addBookToList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
