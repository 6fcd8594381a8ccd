/*
 * Exposes two network operations for the class detail screen: loading the class details and
 * removing a student from the class. Each method passes one repository call to doNet together with
 * the LiveData that should receive that call's ResultModel.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.fenvonix.student.data.bean.ClassDetailBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import javax.inject.Inject

class CourseCenterClassDetailViewModel @Inject constructor(private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository) :
    BaseViewModel() {


    val detailsInfo = MutableLiveData<ResultModel<ClassDetailBean>>()
    val deleteInfo = MutableLiveData<ResultModel<Any>>()


    /**
     * The parameter map goes to the repository unchanged, so the caller must build every request
     * field.
     */
    fun loadCourseDetailInfo(map: Map<String, Any>) {
        doNet(detailsInfo) {
            courseCenterApiRepository.getCourseCenterClassDetailInfo(map)
        }
    }


    fun deleteStudent(map: Map<String, Any>) {
        doNet(deleteInfo) {
            courseCenterApiRepository.delStudentForClass(map)
        }
    }

}
