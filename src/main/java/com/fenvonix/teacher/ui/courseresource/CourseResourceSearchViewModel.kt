/*
 * Runs a course resource search for observers: getSearchCourseResourceData passes the caller's
 * query map to the repository inside doNet, which publishes the outcome into
 * searchCourseResourceListData.
 */
package com.fenvonix.teacher.ui.courseresource

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingObjBean
import com.drarero.model.ResultModel
import com.drarero.model.SearchResourceResultBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * 课程资源列表
 */
class CourseResourceSearchViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {
    /**
     * Holds a ResultModel wrapping one page of search results.
     */
    val searchCourseResourceListData =
        MutableLiveData<ResultModel<PagingObjBean<SearchResourceResultBean>>>()


    fun getSearchCourseResourceData(map: Map<String, Any>) {
        doNet(searchCourseResourceListData) {
            repository.getSearchCourseResource(map)
        }
    }
}
