/*
 * Holds one LiveData for paged book-list search results: the screen calls loadBookList with its
 * query map and observes data, which doNet receives along with the repository search call.
 */
package com.fenvonix.teacher.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import javax.inject.Inject

class BookListSearchViewModel @Inject constructor(
    private val repository: CxglBooklistApiRepository
) : BaseViewModel() {

    val data: MutableLiveData<ResultModel<PagingBean<CommonBookListItemBean>>> = MutableLiveData()

    fun loadBookList(map: Map<String, Any>) {
        doNet(data) {
            repository.searchBookList(map)
        }
    }

}
