/*
 * Each public method launches a coroutine on the IO dispatcher in viewModelScope and hands the
 * repository result to postV together with that method's own LiveData. Both load methods make the
 * same repository call and differ only in the LiveData they fill. addBook merges listId into the
 * request, so listId must be set before addBook is called. If an exception is thrown, its stack
 * trace is printed and postV is not reached.
 */
package com.fenvonix.student.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.AddBook2BookListData
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBook2BookListViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    val browsingHistoryData = MutableLiveData<ResultModel<AddBook2BookListData>>()
    val courseData = MutableLiveData<ResultModel<AddBook2BookListData>>()
    val addBookData = MutableLiveData<ResultModel<Any>>()
    /**
     * addBook sends this as "list_id"; it stays 0 until a caller assigns it.
     */
    var listId = 0

    /**
     * 加载浏览历史数据
     */
    fun loadBrowsingHistoryData(parameterMap: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This is the same repository call as loadCourseData; only the target LiveData
                // differs.
                postV(
                    browsingHistoryData,
                    repository.getAddBook2BookListData(parameterMap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载课程
     */
    fun loadCourseData(parameterMap: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(
                    courseData,
                    repository.getAddBook2BookListData(parameterMap)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 向书单中添加书籍
     */
    fun addBook(parameterMap: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The caller's map is copied so that adding "list_id" leaves parameterMap
                // unchanged; any "list_id" already in parameterMap is replaced by listId.
                val map = mutableMapOf<String, Any>()
                map.putAll(parameterMap)
                map["list_id"] = listId
                postV(
                    addBookData,
                    repository.addBookToList(map)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
