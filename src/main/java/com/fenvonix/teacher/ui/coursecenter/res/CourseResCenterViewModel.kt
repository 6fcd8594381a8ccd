/*
 * Loads the paged course resource-center list for the screen. getCourseResCenterList passes the
 * query map to the repository inside doNet, with resListResultData as the target, and observers of
 * that LiveData receive the ResultModel.
 */
package com.fenvonix.teacher.ui.coursecenter.res

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CourseResCenterItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * @describe 课程-资源中心
 */
class CourseResCenterViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    val resListResultData = MutableLiveData<ResultModel<PagingBean<CourseResCenterItemBean>>>()

    /**
     * The map is passed unchanged as the request parameters.
     */
    fun getCourseResCenterList(map: Map<String, Any>) {
        doNet(resListResultData) {
            repository.getCourseResCenterList(map)
        }
    }
}
