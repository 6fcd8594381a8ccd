/*
 * Fetches, deletes and reorders class data for a book-select course by sending each call's
 * parameter map to TeacherAppApiRepository. Each public method passes one repository call,
 * together with its own MutableLiveData, to the inherited doNet. Observers watch that
 * MutableLiveData for the ResultModel. The four request types each have their own MutableLiveData,
 * so results of different requests never share a holder.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.PrimitiveClassParentBean
import com.drarero.model.ResultModel
import com.drarero.model.TextBookSelectClassItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ManagerClassViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    val coursePrimitiveClassData = MutableLiveData<ResultModel<PrimitiveClassParentBean>>()
    val courseClassData = MutableLiveData<ResultModel<PhpInterfaceTempEntity<TextBookSelectClassItemBean>>>()
    val delClassResultData = MutableLiveData<ResultModel<Any>>()

    fun getCoursePrimitiveClassData(map: Map<String, Any?>) {
        doNet(coursePrimitiveClassData) {
            repository.getCoursePrimitiveClassData(map)
        }
    }

    /**
     * Unlike the other three methods, this one takes a map whose values cannot be null.
     */
    fun getBookSelectCourseClassData(map: Map<String, Any>) {
        doNet(courseClassData) {
            repository.getBookSelectCourseClassData(map)
        }
    }

    fun delClassOnBookSelectCourse(map: Map<String, Any?>) {
        doNet(delClassResultData) {
            repository.delClassOnBookSelectCourse(map)
        }
    }

    /**
     * The result of a submit call that orders by student count lands here, separate from the
     * delete result, so observers can tell the two apart.
     */
    val submitOrderByStudentCountData = MutableLiveData<ResultModel<Any>>()

    fun submitBookSelectCourseOrderByStudentCount(map: Map<String, Any?>) {
        doNet(submitOrderByStudentCountData) {
            repository.submitBookSelectCourseOrderByStudentCount(map)
        }
    }
}
