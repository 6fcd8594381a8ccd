/*
 * Backs a screen that searches for books and adds a chosen one to a book list. Each call wraps one
 * repository request in requestIO and passes the returned ResultModel to postV on its own
 * LiveData, so observers get search results and add results separately.
 */
package com.fenvonix.student.mvvm.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.BookItemBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.TempList
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class AddBook2BookListSearchViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    val data = MutableLiveData<ResultModel<TempList<BookItemBean>>>()

    val addBookData = MutableLiveData<ResultModel<Any>>()

    fun loadData(map: Map<String, Any?>) {
        requestIO({
            data.postV(repository.searchBook2BookList(map))
        })
    }

    fun addBook(map: Map<String, Any?>) {
        requestIO({
            // The caller's map goes to the repository as is, so it must already name the target
            // list, because no list_id is added here.
            addBookData.postV(repository.addBookToList(map))
        })
    }
}
