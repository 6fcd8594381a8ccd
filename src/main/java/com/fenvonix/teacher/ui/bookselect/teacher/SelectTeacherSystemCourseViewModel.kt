/*
 * Fetches the teacher's system course list on request. The caller's query map goes unchanged to
 * TeacherAppApiRepository, and that call is handed to the base class's doNet together with
 * teacherSystemCourseListData, which screens observe for the result.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.SelectTeacherSystemCourseBaseBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class SelectTeacherSystemCourseViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    val teacherSystemCourseListData = MutableLiveData<ResultModel<SelectTeacherSystemCourseBaseBean>>()

    fun getCourseList(map: Map<String, Any>) {
        doNet(teacherSystemCourseListData) {
            repository.getTeacherSystemCourseData(map)
        }
    }
}
