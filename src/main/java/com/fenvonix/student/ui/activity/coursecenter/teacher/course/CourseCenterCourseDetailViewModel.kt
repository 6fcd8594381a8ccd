/*
 * Holds three LiveData results for a teacher course detail screen, each filled by one method that
 * passes the caller's parameter map to a CxApiRepository call inside requestIO and hands the
 * ResultModel to postV. The methods share no state and need no order; callers get nothing back and
 * must observe the matching LiveData instead.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.CourseDetailBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

/**
 * The repository arrives by constructor injection, so instances should come from the view model
 * provider, not be built directly.
 */
class CourseCenterCourseDetailViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    /**
     * A successful result wraps a TempList of task entries.
     */
    val taskList = MutableLiveData<ResultModel<TempList<TaskBaseInfoBean>>>()
    val detailsInfo = MutableLiveData<ResultModel<CourseDetailBean>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    fun loadCourseDetailInfo(map: Map<String, Any>) {
        requestIO { detailsInfo postV repository.getCourseDetailsInfo(map) }
    }

    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        requestIO { tokenData postV repository.getDigitalBookPlatformToken(map) }
    }

    /**
     * Each call makes a new request; nothing here cancels or merges overlapping calls.
     */
    fun getTeacherTaskList(map: Map<String, Any>) {
        requestIO { taskList postV repository.getTeacherTaskList(map) }
    }
}
