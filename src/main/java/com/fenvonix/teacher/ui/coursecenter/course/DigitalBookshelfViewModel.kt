/*
 * Exposes digital-textbook and course requests to the UI as LiveData. Each public method starts a
 * coroutine on the IO dispatcher in viewModelScope and gives doNet, from BaseViewModel, a target
 * field and one repository call. The map argument reaches the repository unchanged, so the caller
 * sets its keys. Each request kind has its own field, so the calls are independent and need no
 * order, and repeated calls of one method write into the same field.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.BookShelfItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.teacher.data.bean.MoreDigitalBookItemBean
import com.fenvonix.teacher.data.bean.OptionsBookJoinBookSelfListBean
import com.drarero.model.PagingBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository comes from injection, and the only state declared here is the LiveData fields
 * below.
 */
class DigitalBookshelfViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    // 获取电子教材平台的token
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()
    // 获取用户课程的电子书(书架)
    val bookSelfBookList = MutableLiveData<ResultModel<PagingBean<BookShelfItemBean>>>()
    // 编辑电子教材的时候获取的已激活的电子书列表
    val editOrActiveBookList = MutableLiveData<ResultModel<PagingBean<BookShelfItemBean>>>()
    //删除电子教材
    val delDigitalBookData = MutableLiveData<ResultModel<Any>>()
    /**
     * Target of the addDigitalBook2Course method. The property shares the method's name, and
     * inside that method the bare name passed to doNet resolves to this property.
     */
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()
    /**
     * Filled by loadCourseList with the course-center course list.
     */
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()
    //查询全部电子教材
    val allDigitalBookListData = MutableLiveData<ResultModel<PagingBean<MoreDigitalBookItemBean>>>()
    //电子教材操作（加入书架、移除书架）
    val controlsDigitalBook2BookShelfData = MutableLiveData<ResultModel<OptionsBookJoinBookSelfListBean>>()

    /**
     * 电子教材操作（加入书架、移除书架）
     * **/
    fun controlsDigitalBook2BookShelf(map: Map<String, Any>) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(controlsDigitalBook2BookShelfData) {
                    repository.operateDigital4BookShelf(map)
                }
            } catch (e: Exception) {
                // An exception that escapes doNet is only printed, and this method posts nothing
                // else. Every method below follows the same pattern.
                e.printStackTrace()
            }
        }
    }

    /**
     * 电子教材加入课程
     */
    fun addDigitalBook2Course(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(addDigitalBook2Course) {
                    repository.addDigitalBook2Course(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //获取课程列表
    fun loadCourseList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(courseList) {
                    repository.getCourseCenterCourseList(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 获取电子教材平台的token
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(tokenData) {
                    repository.getDigitalBookPlatformToken(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *获取教师电子书书架列表
     * @param map 参数
     */
    fun getUserDigitalBookShelfList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(bookSelfBookList) {
                    repository.getTeacherDigitalShelfList(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *编辑电子教材的时候获取已激活的电子教材列表
     */
    fun getUserEditOrActiveBookList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(editOrActiveBookList) {
                    // Uses getDigitalBookList rather than the shelf call in
                    // getUserDigitalBookShelfList. Both results are paged BookShelfItemBean lists,
                    // but they are kept in separate fields.
                    repository.getDigitalBookList(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 删除电子教材
     */
    fun delDigitalBook4CourseDetails(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(delDigitalBookData) {
                    repository.delDigitalBook4CourseDetails(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取全部电子教材列表
     * @param map 参数
     */
    fun getAllDigitalBook(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Results are paged MoreDigitalBookItemBean lists, a different item type from the
                // shelf lists.
                doNet(allDigitalBookListData) {
                    repository.getAllDigitalBookList(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
