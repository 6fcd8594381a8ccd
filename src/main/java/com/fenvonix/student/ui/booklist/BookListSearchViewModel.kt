/*
 * Runs a book-list search on the IO dispatcher and exposes the result through the data LiveData,
 * which a screen observes after calling loadBookList with its query map.
 */
package com.fenvonix.student.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookListSearchViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel(){

    val data = MutableLiveData<ResultModel<CxListBean<RecommendBookListItemBean>>>()

    fun loadBookList(map: Map<String, Any>) {
        // Each call launches its own coroutine, so with overlapping searches the last one to
        // finish is the last one passed to postV.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(data, repository.searchBookList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
