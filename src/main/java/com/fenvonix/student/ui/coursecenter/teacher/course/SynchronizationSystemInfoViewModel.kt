/*
 * Loads system course and class lists and sends sync requests for selected items through the
 * injected repository. Each method runs its call in a coroutine on Dispatchers.IO inside
 * viewModelScope and passes the result, with its matching LiveData field, to postV. The four
 * methods share no state beyond those fields.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drarero.model.ClassItemBean
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SynchronizationSystemInfoViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val courseList = MutableLiveData<ResultModel<CxListBean<SystemCourseItemBean>>>()
    val syncCourse = MutableLiveData<ResultModel<Any>>()

    val classList = MutableLiveData<ResultModel<CxListBean<ClassItemBean>>>()
    val syncClass = MutableLiveData<ResultModel<Any>>()

    // 获取系统课列表
    fun loadCourseList(map: Map<String, Any>) {
        // Dispatchers.IO keeps the network call off the main thread, and viewModelScope cancels
        // the job when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(courseList, repository.getSystemCourseList(map))
            } catch (e: Exception) {
                // If the repository throws, postV is never reached, so courseList gets no new
                // result and observers see nothing for this call.
                e.printStackTrace()
            }
        }
    }

    // 同步选中的系统课
    fun syncCourseList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(syncCourse, repository.syncSelectedCourse4System(map))
            } catch (e: Exception) {
                // As above, a failed sync only prints the stack trace.
                e.printStackTrace()
            }
        }
    }

    // 获取系统班级列表
    fun loadClassList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(classList, repository.getSystemClassList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 系统班级列表同步选中的班级
    fun syncClass(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postV(syncClass, repository.syncSelectedClass(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
