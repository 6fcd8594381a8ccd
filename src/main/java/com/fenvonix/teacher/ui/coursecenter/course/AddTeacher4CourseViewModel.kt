/*
 * Holds the view-model state for looking up a teacher who may join a course; getTeacherInfo passes
 * the repository query to the base class's doNet helper with teacherInfo as its target.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.SearchTeacherIdBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class AddTeacher4CourseViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {
    val teacherInfo = MutableLiveData<ResultModel<SearchTeacherIdBean>>()

    fun getTeacherInfo(map: Map<String, Any>) {
        // The caller's map goes to the repository call unchanged.
        doNet(teacherInfo) { repository.getTeacherCanJoinCourse(map) }
    }
}
