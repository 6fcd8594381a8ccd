/*
 * Loads candidate books from browsing history or from course data, and adds a chosen book to the
 * list held in listId. Both loaders call the same repository method and differ only in which
 * LiveData gets the result, so the caller's map decides what is fetched.
 */
package com.fenvonix.student.mvvm.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.AddBook2BookListData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class AddBook2BookListViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    //图书清单ID
    var listId = 0

    //浏览足迹数据
    val browsingHistoryData = MutableLiveData<ResultModel<AddBook2BookListData>>()

    //看课数据
    val courseData = MutableLiveData<ResultModel<AddBook2BookListData>>()

    //添加图书到清单
    val addBookData = MutableLiveData<ResultModel<Any>>()

    /**
     * 加载浏览足迹数据
     * @param map Map<String, Any?>
     */
    fun loadBrowsingHistoryData(map: Map<String, Any?>) {
        requestIO({
            browsingHistoryData.postV(repository.getAddBook2BookListData(map))
        })
    }

    /**
     * 看课
     * @param map Map<String, Any?>
     */
    fun loadCourseData(map: Map<String, Any?>) {
        requestIO({
            courseData.postV(repository.getAddBook2BookListData(map))
        })
    }

    /**
     * 添加图书到清单
     * @param map Map<String, Any?>
     */
    fun addBook(map: Map<String, Any?>) {
        requestIO({
            // Copying into a new map leaves the caller's map unchanged. Setting list_id after
            // putAll lets listId override any list_id the caller passed, and it stays 0 unless it
            // was set before the block runs.
            val data = mutableMapOf<String, Any?>()
            data.putAll(map)
            data["list_id"] = listId
            addBookData.postV(repository.addBookToList(data))
        })
    }
}
