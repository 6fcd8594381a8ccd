/*
 * Exposes the teacher's digital bookshelf operations to the UI. Each public method takes a
 * parameter map, calls one matching repository method on an IO coroutine in viewModelScope, and
 * hands the result to its own MutableLiveData field for observers. The methods share no state
 * except these fields and need no call order. Separate calls run as independent coroutines, so a
 * field receives results in completion order rather than call order. A thrown exception is only
 * printed, and the field gets no new value.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.BookShelfItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.MoreDigitalBookItemBean
import com.fenvonix.student.data.bean.OptionsBookJoinBookSelfListBean
import com.fenvonix.student.data.bean.base.PagingBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalBookshelfViewModel
@Inject
constructor(
    private val repository: CxApiRepository,
) : BaseViewModel() {
    // Each field pairs with one loader below, and observers see nothing until a request finishes
    // without throwing.
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()
    val bookSelfBookList = MutableLiveData<ResultModel<PagingBean<BookShelfItemBean>>>()
    // This holds the same element type as bookSelfBookList but is filled by getDigitalBookList, so
    // the two lists can be observed separately.
    val editOrActiveBookList = MutableLiveData<ResultModel<PagingBean<BookShelfItemBean>>>()
    val delDigitalBookData = MutableLiveData<ResultModel<Any>>()
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()//查询教师绑定的班级列表
    val allDigitalBookListData = MutableLiveData<ResultModel<PagingBean<MoreDigitalBookItemBean>>>()

    //启用或者下架数字教材
    val controlsDigitalBook2BookShelfData =
        MutableLiveData<ResultModel<OptionsBookJoinBookSelfListBean>>()

    // The map is passed unchanged to operateDigital4BookShelf, so whether a book is enabled or
    // taken down depends only on the map's contents.
    fun controlsDigitalBook2BookShelf(map: Map<String, Any>) {
        // Dispatchers.IO keeps the network call off the main thread, and viewModelScope cancels
        // the call when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.operateDigital4BookShelf(map)
                controlsDigitalBook2BookShelfData.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    //添加数字教材到课程
    fun addDigitalBook2Course(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.addDigitalBook2Course(map)
                addDigitalBook2Course.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //查询教师绑定班级的列表
    fun loadCourseList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getCourseCenterCourseList(map)
                courseList.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // This fetches the platform token into tokenData, so callers that need the token must wait for
    // that field to update.
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getDigitalBookPlatformToken(map)
                tokenData.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * 查询我的数字书书架
     */
    fun getUserDigitalBookShelfList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getTeacherDigitalShelfList(map)
                bookSelfBookList.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //查询用户启用或者停用的数字教材列表
    fun getUserEditOrActiveBookList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getDigitalBookList(map)
                editOrActiveBookList.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //删除课程绑定的数字教材
    fun delDigitalBook4CourseDetails(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The deletion result is typed as ResultModel<Any>, so its payload carries no
                // specific type for observers.
                val result = repository.delDigitalBook4CourseDetails(map)
                delDigitalBookData.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // This loads the full catalogue into allDigitalBookListData, paged as MoreDigitalBookItemBean
    // rather than BookShelfItemBean.
    fun getAllDigitalBook(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getAllDigitalBookList(map)
                allDigitalBookListData.postV(result)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
