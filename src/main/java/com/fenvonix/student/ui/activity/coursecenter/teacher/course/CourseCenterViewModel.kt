/*
 * Loads the course center's course list. loadCourseList runs the repository call inside requestIO
 * and posts the returned ResultModel into courseList, which observers read.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class CourseCenterViewModel @Inject constructor(
    private val repository: CxApiRepository,
) : BaseViewModel() {
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()

    /**
     * @summary 获取课程列表
     * @param map 请求参数
     * @return Unit
     */
    fun loadCourseList(map: Map<String, Any>) {
        requestIO {
            // The map is forwarded unchanged as the request parameters, and the whole ResultModel
            // is posted, not just its data.
            courseList.postV(repository.getCourseCenterCourseList(map))
        }
    }
}
