/*
 * Drives the add-book screen, which loads two sets of candidate books and adds a chosen one to the
 * list held in listId. Both loads call the same endpoint and differ only in their parameters and
 * the LiveData they fill.
 */
package com.fenvonix.teacher.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.AddBook2BookListData
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import javax.inject.Inject

class AddBook2BookListViewModel @Inject constructor(
        private val cxglBooklistApiRepository: CxglBooklistApiRepository
) : BaseViewModel() {

    val browsingHistoryData = MutableLiveData<ResultModel<AddBook2BookListData>>()
    val courseData = MutableLiveData<ResultModel<AddBook2BookListData>>()
    val addBookData = MutableLiveData<ResultModel<Any>>()

    fun loadBrowsingHistoryData(map: Map<String, Any>) {
        doNet(browsingHistoryData) {
            cxglBooklistApiRepository.getAddBook2BookListData(map)
        }
    }

    fun loadCourseData(map: Map<String, Any>) {
        doNet(courseData) {
            cxglBooklistApiRepository.getAddBook2BookListData(map)
        }
    }

    fun addBook(map: Map<String, Any>) {
        val param = mutableMapOf<String, Any>()
        param.putAll(map)
        // The caller's map is copied, so it is left unchanged. list_id is set last, so it
        // overrides any list_id the map carries; assign listId before calling this.
        param["list_id"] = listId
        doNet(addBookData) {
            cxglBooklistApiRepository.addBookToList(param)
        }
    }
    /**
     * Starts at 0, and 0 is sent as list_id if it is never assigned.
     */
    var listId = 0
}
