/*
 * Backs the teacher's digital bookshelf screens. Each public method passes its caller-built map
 * unchanged to one repository call through doNet and targets a matching LiveData that the UI
 * observes. The platform token comes from the teacher app repository and everything else from the
 * course center repository. Only the all-books list keeps a handle on its request, so a newer call
 * can replace the older one.
 */
package com.fenvonix.teacher.ui.book.digital

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.fenvonix.teacher.data.bean.BookShelfItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.DigitalBookItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject
import kotlinx.coroutines.Job

class DigitalBookshelfViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository,
                                                    private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {
    //整个电子教材平台 token
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean?>>()

    //我的电子教材书架
    val bookSelfBookList = MutableLiveData<ResultModel<PagingBean<BookShelfItemBean>>>()

    //编辑或激活书籍列表
    val editOrActiveBookList = MutableLiveData<ResultModel<PagingBean<BookShelfItemBean>>>()
    val delDigitalBookData = MutableLiveData<ResultModel<Any?>>()
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any?>>()

    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()
    val allDigitalBookListData = MutableLiveData<ResultModel<PagingBean<DigitalBookItemBean>>>()

    val controlsDigitalBook2BookShelfData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()

    /**
     * The caller's map holds every parameter of the shelf operation; the reply is posted to
     * controlsDigitalBook2BookShelfData.
     */
    fun controlsDigitalBook2BookShelf(map: Map<String, Any?>) {
        doNet(controlsDigitalBook2BookShelfData
        ) { courseCenterApiRepository.operateDigital4BookShelf(map) }
    }


    fun addDigitalBook2Course(map: Map<String, Any?>) {
        doNet(addDigitalBook2Course
        ) { courseCenterApiRepository.addDigitalBook2Course(map) }
    }

    fun loadCourseList(map: Map<String, Any?>) {
        doNet(courseList
        ) { courseCenterApiRepository.getCourseCenterCourseList(map) }
    }

    fun getDigitalBookPlatformToken(map: Map<String, Any?>) {
        doNet(tokenData
        ) { teacherAppApiRepository.getDigitalBookPlatformToken(map) }
    }

    fun getUserDigitalBookShelfList(map: Map<String, Any?>) {
        doNet(bookSelfBookList
        ) { courseCenterApiRepository.getTeacherDigitalShelfList(map) }
    }


    /**
     * Both shelf lists use paged BookShelfItemBean results but call different endpoints and fill
     * different LiveData, so observers of one never receive the other's pages.
     */
    fun getUserEditOrActiveBookList(map: Map<String, Any?>) {
        doNet(editOrActiveBookList
        ) { courseCenterApiRepository.getDigitalBookList(map) }
    }

    fun delDigitalBook4CourseDetails(map: Map<String, Any?>) {
        doNet(delDigitalBookData
        ) { courseCenterApiRepository.delDigitalBook4CourseDetails(map) }
    }

    /**
     * Holds the Job that doNet returned for the latest all-books request, and stays null until the
     * first call.
     */
    private var allDigitalBookJob: Job? = null
    fun getAllDigitalBook(map: Map<String, Any?>) {
        // Cancels the request still running (such as a load-more), so its old reply cannot land
        // on the list that a newer request reloads.
        allDigitalBookJob?.cancel()
        // Storing this Job is what lets the next call cancel it. The other methods keep no handle,
        // so their overlapping requests all run to completion.
        allDigitalBookJob = doNet(allDigitalBookListData
        ) { courseCenterApiRepository.getAllDigitalBookList(map) }
    }


}
