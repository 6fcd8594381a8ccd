/*
 * Loads the user's collected resources, books, online courses and ebooks as paged lists, and sends
 * change requests for online-course and ebook collections. Each public method takes a caller-built
 * parameter map and hands the matching repository call to doNet along with its own LiveData.
 * Resources and books go through TeacherAppApiRepository, and online courses and ebooks through
 * NewApiRepository. The only state is one LiveData per request type, which screens observe.
 */
package com.fenvonix.teacher.ui.mine.collect

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.UserCollectBookItemBean
import com.drarero.model.UserCollectCxgResourceItemBean
import com.drarero.network.data.UserCollectEbookItemBean
import com.drarero.network.data.UserCollectOnlineCourseItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import com.fenvonix.teacher.data.repository.NewApiRepository
import javax.inject.Inject

class UserCollectViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
    private val newApiRepository: NewApiRepository
) : BaseViewModel() {

    private val _collectResourceList = MutableLiveData<ResultModel<PagingBean<UserCollectCxgResourceItemBean>>>()
    /**
     * The getter returns the same MutableLiveData instance as the private backing field, not a
     * read-only view.
     */
    val collectResourceList: MutableLiveData<ResultModel<PagingBean<UserCollectCxgResourceItemBean>>> get() = _collectResourceList

    val collectBookListData = MutableLiveData<ResultModel<PagingBean<UserCollectBookItemBean>>>()

    //获取收藏的资源
    fun getUserCollectCxgResource(map: Map<String, Any>) {
        // collectResourceList and _collectResourceList are the same object, so passing either one
        // targets the same observers.
        doNet(collectResourceList) {
            repository.getUserCollectCxgResource(map)
        }
    }

    fun getUserCollectBookList(map: Map<String, Any>) {
        doNet(collectBookListData) {
            repository.getUserCollectBookList(map)
        }
    }

    val collectOnlineCourseListData = MutableLiveData<ResultModel<PagingBean<UserCollectOnlineCourseItemBean>>>()
    fun getUserCollectOnlineCourseList(map: Map<String, Any>) {
        doNet(collectOnlineCourseListData) { newApiRepository.getUserCollectOnlineCourse(map) }
    }

    /**
     * The result type is Any, so observers learn only whether the change succeeded, failed, or
     * returned a message, not any typed data.
     */
    val changeCollectOnlineCourseData = MutableLiveData<ResultModel<Any>>()
    fun changeCollectOnlineCourse(map: Map<String, Any>) {
        doNet(changeCollectOnlineCourseData) { newApiRepository.changeCollectOnlineCourse(map) }
    }

    val collectEbookListData = MutableLiveData<ResultModel<PagingBean<UserCollectEbookItemBean>>>()
    fun getUserCollectEbookList(map: Map<String, Any>) {
        doNet(collectEbookListData) { newApiRepository.getUserCollectEbook(map) }
    }

    val changeCollectEbookData = MutableLiveData<ResultModel<Any>>()
    fun changeCollectEbook(map: Map<String, Any>) {
        doNet(changeCollectEbookData) { newApiRepository.changeCollectEbook(map) }
    }
}
