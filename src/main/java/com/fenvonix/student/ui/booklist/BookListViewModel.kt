/*
 * Backs a book-list screen with three independent loaders. Each one launches a coroutine on the IO
 * dispatcher in viewModelScope, calls one repository method, and passes the result to postV with
 * its own LiveData. The three LiveData fields share no state, and the methods can be called in any
 * order. A screen observes the field that matches each call.
 */
package com.fenvonix.student.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.BookListPageBean
import com.fenvonix.student.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.data.bean.NewBatchSynthesizeBookListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookListViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<BookListPageBean>>()
    val synthesizeBookListData = MutableLiveData<ResultModel<NewBatchSynthesizeBookListBean>>()
    val finishTaskData = MutableLiveData<ResultModel<IntegralFinishTaskBean>>()


    /**
     * The map goes unchanged to getBookListIndexData, so its keys are whatever that repository
     * method expects.
     */
    fun getMoreBookList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(data, repository.getBookListIndexData(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getNewBatchSynthesizeBookList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(synthesizeBookListData, repository.getNewBatchSynthesizeBookList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 阅读电子书完成任务
     * @param taskId Int
     */
    fun finishBrowseEbookTask(taskId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(finishTaskData, repository.finishIntegralTask(taskId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
