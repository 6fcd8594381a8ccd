/*
 * Loads course and class lists and sends sync requests through the course-center repository. Each
 * public method passes its map unchanged to one repository call inside the base class's doNet,
 * together with the LiveData that receives the result. Each call has its own holder, and the calls
 * need no fixed order.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ClassItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.SystemCourseItemBean
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import javax.inject.Inject

class SynchronizationSystemInfoViewModel @Inject constructor(
    private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {


    /**
     * The two list holders carry paged results, while the two sync holders carry an untyped
     * ResultModel.
     */
    val courseList: MutableLiveData<ResultModel<PagingBean<SystemCourseItemBean>>> = MutableLiveData()
    val syncCourse: MutableLiveData<ResultModel<Any>> = MutableLiveData()
    val classList: MutableLiveData<ResultModel<PagingBean<ClassItemBean>>> = MutableLiveData()
    val syncClass: MutableLiveData<ResultModel<Any>> = MutableLiveData()

    fun loadCourseList(map: Map<String, Any>) {
        doNet(courseList){
            courseCenterApiRepository.getSystemCourseList(map)
        }
    }

    fun syncCourseList(map: Map<String, Any>) {
        doNet(syncCourse){
            courseCenterApiRepository.syncSelectedCourse4System(map)
        }
    }

    fun loadClassList(map: Map<String, Any>){
        doNet(classList){
            courseCenterApiRepository.getSystemClassList(map)
        }
    }

    /**
     * This function shares its name with the syncClass property; Kotlin resolves syncClass(map) to
     * this function and a bare syncClass to the LiveData.
     */
    fun syncClass(map: Map<String, Any>){
        doNet(syncClass){
            courseCenterApiRepository.syncSelectedClass(map)
        }
    }

}
